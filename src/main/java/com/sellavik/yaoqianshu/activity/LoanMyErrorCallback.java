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
        // Only a load-more request, with pageNum past 0, added the footer. It is removed and the
        // failed page's number given back, so the next load-more asks for that page again.
        if (activity.pageNum != 0) {
            activity.loanAdapter.removeLoadingFooter();
            activity.pageNum--;
        }
        activity.loanAdapter.resetLoadingMore();
        Application.showShortToast(R.string.error_network);
    }
}
