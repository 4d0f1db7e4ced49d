package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class CreditTipErrorCallback implements ErrorCallback {
    final CreditTipActivity activity;

    CreditTipErrorCallback(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    /**
     * Only shows the error toast; no dialog or button state is changed here.
     */
    @Override
    public void onError(ApiError apiError) {
        Application.showShortToast(R.string.error_info);
    }
}
