/*
 * Paging hooks for CreditorActivity's warranty list. Refresh sets pageNumber to 0 and reloads.
 * Load-more increments pageNumber before loadWarrantyList(), so the next page is fetched. The
 * error callback reverses a failed increment.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class CreditorPagingListener implements ListRefreshListener {
    final CreditorActivity activity;

    CreditorPagingListener(CreditorActivity creditorActivity) {
        this.activity = creditorActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.pageNumber = 0;
        this.activity.loadWarrantyList();
    }

    @Override
    public void onLoadMore() {
        CreditorActivity creditorActivity = this.activity;
        creditorActivity.pageNumber++;
        this.activity.loadWarrantyList();
    }
}
