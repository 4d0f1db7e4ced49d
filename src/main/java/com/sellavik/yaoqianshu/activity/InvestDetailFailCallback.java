package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class InvestDetailFailCallback implements ErrorCallback {
    final InvestDetailActivity activity;

    InvestDetailFailCallback(InvestDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * On any network error, stops the refresh spinner and hands the failure to the adapter.
     */
    @Override
    public void onError(ApiError error) {
        Application.toastError(R.string.failure_load_data);
        activity.refreshLayout.setRefreshing(false);
        activity.adapter.onLoadFailed();
    }
}
