package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class ReleaseLoanErrorCallback implements ErrorCallback {
    final ReleaseLoanActivity activity;

    ReleaseLoanErrorCallback(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError apiError) {
        // Restores the form after a failed submit so it can be sent again, and shows the generic
        // server error.
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        Application.showShortToast(R.string.server_error);
    }
}
