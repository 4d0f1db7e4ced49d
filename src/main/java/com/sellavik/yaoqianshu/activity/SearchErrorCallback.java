package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.api.ApiError;
import com.sellavik.yaoqianshu.api.ErrorCallback;

/**
 * Search request failed. It restores the button and stops both list indicators.
 */
class SearchErrorCallback implements ErrorCallback {

    final SearchActivity activity;

    SearchErrorCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError e) {
        activity.loadingDialog.dismiss();
        activity.searchButton.setEnabled(true);
        activity.resultList.stopRefresh();
        activity.resultList.stopLoadMore();
        Application.showShortToast(R.string.api_error); 
    }
}
