package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanHistoryErrorCallback implements Response.ErrorListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryErrorCallback(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.setRefreshing(false);
        // The loading row is removed only when hasMore is true, the same condition under which the
        // load-more listener adds it.
        if (activity.hasMore) {
            activity.historyAdapter.removeLoadingFooter();
        }
        activity.historyAdapter.resetLoadingMore();
        Application.showShortToast(R.string.api_error);
    }
}
