/*
 * Loads the next loan history page while hasMore is true. It adds the loading footer, increments
 * pageNum and calls requestList; the load callback later removes the footer.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class LoanHistoryLoadMoreListener implements RefreshListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryLoadMoreListener(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.hasMore) {
            activity.historyAdapter.addLoadingFooter();
            activity.pageNum++;
            activity.requestList();
        }
    }
}
