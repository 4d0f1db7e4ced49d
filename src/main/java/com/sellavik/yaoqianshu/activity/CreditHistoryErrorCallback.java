/*
 * Restores the credit history list after a failed network request. It stops the refresh spinner
 * and removes the loading footer only while hasMore is true. It then ends the adapter's loading
 * state and shows the generic API error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditHistoryErrorCallback implements Response.ErrorListener {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryErrorCallback(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.setRefreshing(false);
        if (activity.hasMore) {
            activity.historyAdapter.removeLoadingFooter();
        }
        activity.historyAdapter.finishLoading();
        Application.showShortToast(R.string.api_error);
    }
}
