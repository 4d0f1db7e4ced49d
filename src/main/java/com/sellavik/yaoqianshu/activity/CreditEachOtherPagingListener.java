/*
 * Paging hooks for CreditEachOtherActivity. Refresh sets pageNum to 0 and calls load(). Load-more
 * increments pageNum before load(), so the next page is requested. The load callback reads pageNum
 * to choose between replacing and appending rows, and the error callback undoes a failed
 * increment.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class CreditEachOtherPagingListener implements ListRefreshListener {
    final CreditEachOtherActivity activity;

    CreditEachOtherPagingListener(CreditEachOtherActivity creditEachOtherActivity) {
        this.activity = creditEachOtherActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNum = 0;
        this.activity.load();
    }

    @Override
    public void onLoadMore() {
        CreditEachOtherActivity creditEachOtherActivity = this.activity;
        creditEachOtherActivity.pageNum++;
        this.activity.load();
    }
}
