/*
 * Handles a failed invest result request. It hides contentView, as the success path also does, and
 * shows a load-failure toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InvestSuccessFailCallback implements Response.ErrorListener {
    final InvestSuccessActivity activity;

    InvestSuccessFailCallback(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.contentView.setVisibility(View.GONE);
        Application.showShortToast(R.string.failure_load_data);
    }
}
