package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class CreditNotErrorCallback implements ErrorCallback {
    final CreditNotActivity activity;

    CreditNotErrorCallback(CreditNotActivity creditNotActivity) {
        this.activity = creditNotActivity;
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
