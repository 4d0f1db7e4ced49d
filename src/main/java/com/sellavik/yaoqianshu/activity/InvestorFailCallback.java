/*
 * Handles a failed investor page load. It closes the loading dialog and stops both the refresh and
 * load-more indicators. A page number above 0 is stepped back by one, so the next load-more asks
 * for the failed page again.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InvestorFailCallback implements Response.ErrorListener {
    final InvestorActivity activity;

    InvestorFailCallback(InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        if (activity.pageNum != 0) {
            activity.pageNum--;
        }
        Application.showShortToast(R.string.failure_load_data);
    }
}
