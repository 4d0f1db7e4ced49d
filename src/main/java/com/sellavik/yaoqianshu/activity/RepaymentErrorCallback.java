package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

/**
 * Network failure during repayment. It restores the pay button and hides the progress view.
 */
class RepaymentErrorCallback implements ErrorCallback {

    final RepaymentActivity activity;

    RepaymentErrorCallback(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError e) {
        activity.payButton.setEnabled(true);
        activity.rootView.setVisibility(View.GONE);
        Application.showShortToast(R.string.api_error);
    }
}
