package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class InvestHistoryLoadMoreListener implements RefreshListener {
    final InvestHistoryActivity activity;

    InvestHistoryLoadMoreListener(InvestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // hasMore is true only after a full page of 25 rows, so no request is made past the last
        // page.
        if(activity.hasMore) {
            activity.adapter.addLoadingItem();
            activity.pageNum++;
            activity.loadList();
        }
    }
}
