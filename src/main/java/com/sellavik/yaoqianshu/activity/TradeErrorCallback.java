package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

/**
 * Trade request failed. It stops the refresh and loading indicators.
 */
class TradeErrorCallback implements ErrorCallback {

    final TradeHistoryActivity activity;

    TradeErrorCallback(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError e) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        // Uses the same loaded condition under which TradeLoadMoreListener shows the loading
        // footer.
        if (activity.loaded) {
            activity.adapter.hideLoadingMore();
        }
        Application.showShortToast(R.string.api_error);
    }
}
