/*
 * On a failed credit loan request, this stops the refresh spinner, ends the adapter's loading
 * state and shows a network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanMyCreditErrorCallback implements Response.ErrorListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditErrorCallback(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.setRefreshing(false);
        // hasMore holds the flag from the last successful reply; the loading footer is removed
        // only while it is set.
        if (activity.hasMore) {
            activity.loanAdapter.removeLoadingFooter();
        }
        activity.loanAdapter.finishLoading();
        Application.showShortToast(R.string.error_network);
    }
}
