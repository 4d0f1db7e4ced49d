package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanMyErrorCallback implements Response.ErrorListener {

    final LoanMyActivity activity;

    LoanMyErrorCallback(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.setRefreshing(false);
        // The load-more row is only shown while hasMore is true, so it is only hidden then.
        if (activity.hasMore) {
            activity.loanAdapter.removeLoadingFooter();
        }
        activity.loanAdapter.resetLoadingMore();
        Application.showShortToast(R.string.error_network);
    }
}
