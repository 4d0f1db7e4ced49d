package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

/**
 * Pull-to-refresh for the trade list.
 */
class TradeRefreshListener implements OnRefreshListener {

    final TradeHistoryActivity activity;

    TradeRefreshListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        // hasMore is cleared so load-more does nothing until the page-0 response decides again.
        activity.hasMore = false;
        activity.loadData();
    }
}
