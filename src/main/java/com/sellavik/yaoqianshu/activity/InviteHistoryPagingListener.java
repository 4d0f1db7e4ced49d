/*
 * Drives paging of the invite history list. A pull-down refresh reloads from page 0, while
 * load-more raises pageNum by one before loading; InviteHistoryErrorCallback steps it back on
 * failure.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class InviteHistoryPagingListener implements ListRefreshListener {

    final InviteHistoryActivity activity;

    InviteHistoryPagingListener(InviteHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadInvites();
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadInvites();
    }
}
