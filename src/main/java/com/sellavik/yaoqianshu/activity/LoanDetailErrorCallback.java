/*
 * When the loan detail request fails, this hides rootView and shows a network error toast. It
 * leaves any loan already loaded as it is.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanDetailErrorCallback implements Response.ErrorListener {

    final LoanDetailActivity activity;

    LoanDetailErrorCallback(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.rootView.setVisibility(View.GONE);
        Application.showShortToast(R.string.error_network);
    }
}
