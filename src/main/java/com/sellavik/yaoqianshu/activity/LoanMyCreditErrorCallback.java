package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class LoanMyCreditErrorCallback implements ErrorCallback {

    final LoanMyCreditActivity activity;

    LoanMyCreditErrorCallback(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiError error) {
        activity.refreshLayout.setRefreshing(false);
        // hideLoadMore runs only while hasMore is true; finishLoading and the toast run on every
        // failure.
        if (activity.hasMore) {
            activity.loanAdapter.hideLoadMore();
        }
        activity.loanAdapter.finishLoading();
        Application.showShortToast(R.string.error_network);
    }
}
