/*
 * Load-more handler for LoanMyActivity: while hasMore is set, it adds the loading footer, moves
 * pageNum up by one and loads that page.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class LoanMyLoadMoreListener implements RefreshListener {

    final LoanMyActivity activity;

    LoanMyLoadMoreListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // With hasMore false nothing happens, so no page is asked for past the last.
        if (activity.hasMore) {
            activity.loanAdapter.addLoadingFooter();
            activity.pageNum++;
            activity.loadOrders();
        }
    }
}
