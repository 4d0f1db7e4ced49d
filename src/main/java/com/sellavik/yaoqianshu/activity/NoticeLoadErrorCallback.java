package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class NoticeLoadErrorCallback implements ErrorCallback {
    final NoticeActivity activity;

    NoticeLoadErrorCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError apiError) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        // The footer is only shown by a load-more request while loading is true, so it is hidden
        // only then. finishLoading always runs.
        if (activity.loading) {
            activity.noticeAdapter.hideLoadingFooter();
        }
        activity.noticeAdapter.finishLoading();
        Application.showShortToast(R.string.server_error);
    }
}
