/*
 * Pull-to-refresh handler. It resets pageNum to 0 before loadList, so the load callback treats the
 * reply as a first page and replaces the list.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class InvestMyRefreshListener implements OnRefreshListener {
    final InvestMyActivity activity;

    InvestMyRefreshListener(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.loadList();
    }
}
