package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class CreditorErrorCallback implements ErrorCallback {
    final CreditorActivity activity;

    CreditorErrorCallback(CreditorActivity creditorActivity) {
        this.activity = creditorActivity;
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
