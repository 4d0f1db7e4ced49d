/*
 * Triggers paging for NoticeAdapter. On each scroll it writes the list size and last visible
 * position into the adapter. If no load is pending and the end is within visibleThreshold rows, it
 * calls the adapter's load-more listener and marks loading, so the request is not repeated until
 * finishLoadMore.
 */
package com.sellavik.yaoqianshu.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

class NoticePagingScrollListener extends RecyclerView.OnScrollListener {

    final NoticeAdapter adapter;
    final LinearLayoutManager layoutManager;

    NoticePagingScrollListener(NoticeAdapter noticeAdapter, LinearLayoutManager gridLayoutManager) {
        adapter = noticeAdapter;
        layoutManager = gridLayoutManager;
    }

    // Requests the next page once the end of the list comes within the threshold
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.totalItemCount = layoutManager.getItemCount();
        // firstVisibleItem receives the last visible position, which is the value the threshold
        // check compares against.
        adapter.firstVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (!adapter.loadingMore && (adapter.totalItemCount <= (adapter.firstVisibleItem + adapter.visibleThreshold))) {
            if(adapter.loadMoreListener !=null)
                adapter.loadMoreListener.onRefresh();
            // The flag is set even when no listener is registered, so paging stays off until
            // finishLoadMore is called.
            adapter.loadingMore = true;
        }
    }
}
