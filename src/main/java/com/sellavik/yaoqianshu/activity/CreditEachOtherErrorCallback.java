package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class CreditEachOtherErrorCallback implements ErrorCallback {
    final CreditEachOtherActivity activity;

    CreditEachOtherErrorCallback(CreditEachOtherActivity creditEachOtherActivity) {
        this.activity = creditEachOtherActivity;
    }

    /**
     * Dismisses the loading dialog so it does not stay up, then shows the generic error toast.
     */
    @Override
    public void onError(ApiError apiError) {
        this.activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.error_info);
    }
}
