/*
 * Connects the result list's pull gestures to paging: refresh reloads from page 0, load-more asks
 * for the next page, both through requestUsers.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class SearchPageListener implements ListRefreshListener {

    final SearchActivity activity;

    SearchPageListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 0;
        activity.requestUsers();
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.requestUsers();
    }
}
