package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

/**
 * Load-more for the trade list.
 */
class TradeLoadMoreListener implements RefreshListener {

    final TradeHistoryActivity activity;

    TradeLoadMoreListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // hasMore is true only when the last response reported further pages. Otherwise the call
        // does nothing.
        if (activity.hasMore) {
            activity.adapter.addLoadingFooter();
            activity.pageNum++;
            activity.loadData();
        }
    }
}
