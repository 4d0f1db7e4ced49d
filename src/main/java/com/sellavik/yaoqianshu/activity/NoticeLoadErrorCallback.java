package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Notice;

import java.util.List;

class NoticeLoadErrorCallback implements Response.ErrorListener {
    final NoticeActivity activity;

    NoticeLoadErrorCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
        // Only a load-more request, with pageNum past 0, added the footer (a null last entry); the
        // delete request shares this callback. The footer is removed and the failed page's number
        // given back, so the next load-more asks for that page again.
        List<Notice> notices = activity.noticeAdapter.getNotices();
        if (activity.pageNum != 0 && notices.get(notices.size() - 1) == null) {
            activity.noticeAdapter.removeLoadingFooter();
            activity.pageNum--;
        }
        activity.noticeAdapter.finishLoadMore();
        Application.showShortToast(R.string.server_error);
    }
}
