/*
 * Paging hooks for CreditNotActivity. Refresh resets pageNum to 0 and reloads. Load-more bumps
 * pageNum before load(), which requests the page it holds. On failure the error callback
 * decrements the page again.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class CreditNotPagingListener implements ListRefreshListener {
    final CreditNotActivity activity;

    CreditNotPagingListener(CreditNotActivity creditNotActivity) {
        this.activity = creditNotActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNum = 0;
        this.activity.load();
    }

    @Override
    public void onLoadMore() {
        CreditNotActivity creditNotActivity = this.activity;
        creditNotActivity.pageNum++;
        this.activity.load();
    }
}
