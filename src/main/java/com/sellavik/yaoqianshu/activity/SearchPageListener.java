package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

/**
 * Paging for the search list.
 */
class SearchPageListener implements ListRefreshListener {

    final SearchActivity activity;

    SearchPageListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        // Page 0 makes SearchResultCallback replace the adapter items instead of appending.
        activity.pageNum = 0;
        activity.requestUsers();
    }

    @Override
    public void onNextPage() {
        // Any other page number appends the users that come back.
        activity.pageNum++;
        activity.requestUsers();
    }
}
