/*
 * Pull-to-refresh handler: resetting pageNum to 0 before requestList makes the load callback
 * replace the whole list.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class LoanHistoryRefreshListener implements OnRefreshListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryRefreshListener(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.requestList();
    }
}
