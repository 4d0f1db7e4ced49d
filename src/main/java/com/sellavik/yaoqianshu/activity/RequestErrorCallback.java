package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class RequestErrorCallback implements ErrorCallback {
    final PhoneActivity activity;

    RequestErrorCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError apiError) {
        // A network failure resets the loading dialog, countdown and submit button the same way
        // the success callbacks do.
        activity.loadingDialog.dismiss();
        activity.countdownButton.cancel();
        activity.countdownButton.onFinish();
        activity.submitButton.setEnabled(true);
        Application.showShortToast(R.string.server_error);
    }
}
