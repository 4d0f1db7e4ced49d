/*
 * Pull-to-refresh handler. Resetting pageNum to 0 before loadNotices makes the list callback
 * replace the adapter's notices instead of appending to them.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class NoticeRefreshListener implements OnRefreshListener {
    final NoticeActivity activity;

    NoticeRefreshListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadNotices();
    }
}
