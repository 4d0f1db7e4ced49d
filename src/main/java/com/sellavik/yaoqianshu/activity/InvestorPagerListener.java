/*
 * Paging handler for the investor list. Refresh restarts pageNum at 0 and load-more adds one, and
 * each then calls loadPage.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class InvestorPagerListener implements ListRefreshListener {
    final InvestorActivity activity;

    InvestorPagerListener(InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadPage();
    }

    @Override
    public void onLoadMore() {
        activity.pageNum += 1;
        activity.loadPage();
    }
}
