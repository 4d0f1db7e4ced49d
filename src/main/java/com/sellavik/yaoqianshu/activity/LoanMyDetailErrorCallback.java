/*
 * Volley error listener for LoanMyDetailActivity. Every network or server failure reaches
 * onErrorResponse, and the VolleyError is not inspected, so all failures get the same handling.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanMyDetailErrorCallback implements Response.ErrorListener {
    final LoanMyDetailActivity activity;

    LoanMyDetailErrorCallback(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request hides the overlay just as a reply does, then shows the generic error
        // toast.
        activity.rootView.setVisibility(View.GONE);
        Application.showShortToast(R.string.api_error);
    }
}
