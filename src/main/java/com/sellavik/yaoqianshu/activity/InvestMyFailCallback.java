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
        // Load-more can only have started after a full page, so it is stopped only then, before
        // loadComplete.
        if(activity.hasMore) {
            activity.adapter.removeLoadingItem();
        }
        activity.adapter.resetLoadMoreFlag();
        Application.showShortToast(R.string.failure_load_data);
    }
}
