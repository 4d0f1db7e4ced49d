package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

class LoanDetailErrorCallback2 implements ErrorCallback {
    final LoanMyDetailActivity activity;

    LoanDetailErrorCallback2(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        // A failed request hides the overlay just as a reply does, then shows the generic error
        // toast.
        activity.rootView.setVisibility(View.GONE);
        Application.showToast(R.string.api_error);
    }
}
