/*
 * Pull-to-refresh handler. It sets pageNum to 0 before calling loadList, so the load callback
 * treats the reply as a first page and replaces the list.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class InvestHistoryRefreshListener implements OnRefreshListener {
    final InvestHistoryActivity activity;

    InvestHistoryRefreshListener(InvestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadList();
    }
}
