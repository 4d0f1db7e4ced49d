package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Stops the refresh indicator on transport errors so it does not keep spinning.
 */
class ManagingBankCardLoadErrorCallback implements ErrorCallback {
    final ManagingBankCardActivity activity;

    ManagingBankCardLoadErrorCallback(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.refreshLayout.setRefreshing(false);
        Application.showShortToast(R.string.request_failed);
    }
}
