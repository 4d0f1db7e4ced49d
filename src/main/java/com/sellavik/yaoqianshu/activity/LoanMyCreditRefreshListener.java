/*
 * Pull-to-refresh handler that calls loadOrders on LoanMyCreditActivity without resetting pageNum,
 * so the current page is requested.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class LoanMyCreditRefreshListener implements OnRefreshListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditRefreshListener(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadOrders();
    }
}
