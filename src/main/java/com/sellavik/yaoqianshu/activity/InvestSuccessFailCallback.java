package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class InvestSuccessFailCallback implements ErrorCallback {
    final InvestSuccessActivity activity;

    InvestSuccessFailCallback(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // Hides contentView as the load callback does, then reports the failure.
        activity.contentView.setVisibility(View.GONE);
        Application.toastError(R.string.failure_load_data);
    }
}
