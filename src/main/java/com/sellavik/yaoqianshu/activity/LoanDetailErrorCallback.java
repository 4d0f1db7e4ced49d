package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class LoanDetailErrorCallback implements ErrorCallback {

    final LoanDetailActivity activity;

    LoanDetailErrorCallback(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiError error) {
        // rootView is hidden on network failure as on the response path, then a generic error is
        // shown.
        activity.rootView.setVisibility(View.GONE);
        Application.showShortToast(R.string.error_network);
    }
}
