package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Trade request failed. It stops the refresh and loading indicators.
 */
class TradeErrorCallback implements Response.ErrorListener {

    final TradeHistoryActivity activity;

    TradeErrorCallback(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        // Only a load-more request, with pageNum past 0, added the footer. It is removed and the
        // failed page's number given back, so the next load-more asks for that page again.
        if (activity.pageNum != 0) {
            activity.adapter.removeLoadingFooter();
            activity.pageNum--;
        }
        activity.adapter.finishLoading();
        Application.showShortToast(R.string.api_error);
    }
}
