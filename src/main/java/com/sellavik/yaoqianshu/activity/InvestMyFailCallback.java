package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InvestMyFailCallback implements Response.ErrorListener {
    final InvestMyActivity activity;

    InvestMyFailCallback(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.setRefreshing(false);
        // Only a load-more request, with pageNum past 0, added the footer. It is removed and the
        // failed page's number given back, so the next load-more asks for that page again.
        if(activity.pageNum != 0) {
            activity.adapter.removeLoadingItem();
            activity.pageNum--;
        }
        activity.adapter.resetLoadMoreFlag();
        Application.showShortToast(R.string.failure_load_data);
    }
}
