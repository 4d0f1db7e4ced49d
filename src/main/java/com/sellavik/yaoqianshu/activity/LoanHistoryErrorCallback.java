package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

class LoanHistoryErrorCallback implements ErrorCallback {
    final LoanMyHistoryActivity activity;

    LoanHistoryErrorCallback(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.refreshLayout.setRefreshing(false);
        // The loading row is removed only when hasMore is true, the same condition under which the
        // load-more listener adds it.
        if (activity.hasMore) {
            activity.historyAdapter.removeLoadingItem();
        }
        activity.historyAdapter.refreshItems();
        Application.showToast(R.string.api_error);
    }
}
