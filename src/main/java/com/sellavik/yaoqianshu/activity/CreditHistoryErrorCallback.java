package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

class CreditHistoryErrorCallback implements ErrorCallback {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryErrorCallback(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.refreshLayout.setRefreshing(false);
        // The trailing loading row is removed only while hasMore is true. The spinner is stopped
        // and the list refreshed either way.
        if (activity.hasMore) {
            activity.historyAdapter.removeLoadingItem();
        }
        activity.historyAdapter.refreshItems();
        Application.showToast(R.string.api_error);
    }
}
