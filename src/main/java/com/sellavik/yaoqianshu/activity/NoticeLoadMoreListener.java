package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class NoticeLoadMoreListener implements RefreshListener {
    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // hasMore is true only after a full page came back, so nothing more is requested after a
        // short page.
        if (activity.hasMore) {
            activity.noticeAdapter.addLoadingFooter();
            activity.pageNum++;
            activity.loadNotices();
        }
    }
}
