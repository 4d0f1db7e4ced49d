/*
 * Pull-to-refresh handler that sets pageNum to 0 before loadOrders, so the reply replaces the list
 * rather than appending a page.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class LoanMyRefreshListener implements OnRefreshListener {

    final LoanMyActivity activity;

    LoanMyRefreshListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadOrders();
    }
}
