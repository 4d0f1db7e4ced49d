package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class NoticeLoadErrorCallback implements Response.ErrorListener {
    final NoticeActivity activity;

    NoticeLoadErrorCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        // The footer is only shown by a load-more request while hasMore is true, so it is hidden
        // only then. finishLoading always runs.
        if (activity.hasMore) {
            activity.noticeAdapter.removeLoadingFooter();
        }
        activity.noticeAdapter.finishLoadMore();
        Application.showShortToast(R.string.server_error);
    }
}
