package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class LoanMyErrorCallback implements ErrorCallback {

    final LoanMyActivity activity;

    LoanMyErrorCallback(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiError error) {
        activity.refreshLayout.setRefreshing(false);
        // The load-more row is only shown while hasMore is true, so it is only hidden then.
        if (activity.hasMore) {
            activity.loanAdapter.hideLoadMore();
        }
        activity.loanAdapter.finishLoading();
        Application.showShortToast(R.string.error_network);
    }
}
