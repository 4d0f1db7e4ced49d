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
        // Uses the same hasMore condition under which TradeLoadMoreListener shows the loading
        // footer.
        if (activity.hasMore) {
            activity.adapter.removeLoadingFooter();
        }
        activity.adapter.finishLoading();
        Application.showShortToast(R.string.api_error);
    }
}
