package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

class LoanPreviewErrorCallback implements ErrorCallback {
    final LoanPreviewActivity activity;

    LoanPreviewErrorCallback(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // Undoes the busy state set by the confirm listener, then shows the generic error toast.
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        Application.showToast(R.string.api_error);
    }
}
