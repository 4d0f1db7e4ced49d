package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class InvestorFailCallback implements ErrorCallback {
    final InvestorActivity activity;

    InvestorFailCallback(InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // The loading dialog closes on failure too, so it never stays open.
        activity.loadingDialog.dismiss();
        Application.toastError(R.string.failure_load_data);
    }
}
