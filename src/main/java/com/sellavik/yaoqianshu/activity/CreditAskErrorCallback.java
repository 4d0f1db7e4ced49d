package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class CreditAskErrorCallback implements ErrorCallback {
    final CreditAskActivity activity;

    CreditAskErrorCallback(CreditAskActivity creditAskActivity) {
        this.activity = creditAskActivity;
    }

    /**
     * On any request error the loading dialog is dismissed first, then a generic error toast is
     * shown.
     */
    @Override
    public void onError(ApiError apiError) {
        this.activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.error_info);
    }
}
