package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class InvestMyLoadMoreListener implements RefreshListener {
    final InvestMyActivity activity;

    InvestMyLoadMoreListener(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // hasMore is true only after a full page of 25, so nothing is requested past the last
        // page.
        if(activity.hasMore) {
            activity.adapter.addLoadingItem();
            activity.pageNum++;
            activity.loadList();
        }
    }
}
