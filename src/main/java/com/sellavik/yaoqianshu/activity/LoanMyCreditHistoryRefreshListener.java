/*
 * Pull-to-refresh handler that calls loadHistory on LoanMyCreditHistoryActivity and leaves all
 * paging state as it is.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class LoanMyCreditHistoryRefreshListener implements OnRefreshListener {

    final LoanMyCreditHistoryActivity activity;

    LoanMyCreditHistoryRefreshListener(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadHistory();
    }
}
