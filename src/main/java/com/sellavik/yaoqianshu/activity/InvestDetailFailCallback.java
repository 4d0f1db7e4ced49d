/*
 * Handles a failed invest detail request. It shows a load-failure toast, stops the pull-to-refresh
 * spinner and calls finishLoading on the adapter, so the list leaves its loading state.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InvestDetailFailCallback implements Response.ErrorListener {
    final InvestDetailActivity activity;

    InvestDetailFailCallback(InvestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Application.showShortToast(R.string.failure_load_data);
        activity.refreshLayout.setRefreshing(false);
        activity.adapter.finishLoading();
    }
}
