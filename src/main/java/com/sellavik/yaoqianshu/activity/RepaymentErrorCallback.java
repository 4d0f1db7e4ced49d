/*
 * Network-failure handler for repayment requests: it re-enables payButton so the user can try
 * again, hides rootView and shows the api_error toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class RepaymentErrorCallback implements Response.ErrorListener {

    final RepaymentActivity activity;

    RepaymentErrorCallback(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.payButton.setEnabled(true);
        activity.rootView.setVisibility(View.GONE);
        Application.showShortToast(R.string.api_error);
    }
}
