/*
 * Watches scrolling on the sticky-header list that LoanMyListAdapter installs it on. Every scroll
 * is passed to the adapter's scrollListener. Once the last child's bottom meets the list's bottom,
 * it asks loadMoreListener for more rows. The adapter's loadingMore flag blocks repeat requests
 * until resetLoadingMore clears it.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;
import android.widget.AbsListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final LoanMyListAdapter adapter;
    final StickyListHeadersListView listView;

    ListScrollListener(LoanMyListAdapter adapter, StickyListHeadersListView listView) {
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (adapter.scrollListener != null)
            adapter.scrollListener.onAction();

        // 调用回调方法以加载更多的项目时，滚动至底部或没有更多的项目。
        if ((firstVisibleItem + visibleItemCount == totalItemCount)) {
            View lastItemView = listView.getChildAt(listView.getChildCount() - 1);

            // loadingMore is set even when no listener is registered, so later scrolls to the end
            // trigger nothing until resetLoadingMore is called.
            if (!adapter.loadingMore && lastItemView != null && listView.getBottom() == lastItemView.getBottom()) {
                if (adapter.loadMoreListener != null)
                    adapter.loadMoreListener.onRefresh();
                adapter.loadingMore = true;
            }
        }
    }
}
