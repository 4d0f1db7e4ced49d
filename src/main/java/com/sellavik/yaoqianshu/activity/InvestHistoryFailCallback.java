package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class InvestHistoryFailCallback implements ErrorCallback {
    final InvestHistoryActivity activity;

    InvestHistoryFailCallback(InvestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.refreshLayout.setRefreshing(false);
        // Load-more can only have started after a full page, so it is stopped only then, before
        // loadComplete.
        if(activity.loading) {
            activity.adapter.stopLoadMore();
        }
        activity.adapter.loadComplete();
        Application.toastError(R.string.failure_load_data);
    }
}
