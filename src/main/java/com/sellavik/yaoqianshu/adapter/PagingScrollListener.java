/*
 * Drives paging for a LoadMoreAdapter the same way NoticePagingScrollListener does, but first
 * calls the host's onItemClickListener action on every scroll event. The list size and last
 * visible position are written into the host's fields and checked against its threshold. A page is
 * requested only while the host's loading flag is false, and the flag is then set.
 */
package com.sellavik.yaoqianshu.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

class PagingScrollListener extends RecyclerView.OnScrollListener {

    final LoadMoreAdapter host;
    final LinearLayoutManager layoutManager;

    PagingScrollListener(LoadMoreAdapter stateAdapter, LinearLayoutManager gridLayoutManager) {
        host = stateAdapter;
        layoutManager = gridLayoutManager;
    }

    // Reports every scroll, then requests the next page once the end of the list comes within the threshold
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (host.onItemClickListener != null) {
            host.onItemClickListener.onAction();
        }
        // lastVisiblePosition receives the total item count and previousItemCount receives the
        // last visible position, and the check below compares them in that sense.
        host.lastVisiblePosition = layoutManager.getItemCount();
        host.previousItemCount = layoutManager.findLastVisibleItemPosition();
        if (!host.loading && (host.lastVisiblePosition <= (host.previousItemCount + host.visibleThreshold))) {
            if(host.onLoadMoreListener !=null)
                host.onLoadMoreListener.onRefresh();
            // Set after the request whether or not a load listener exists. Nothing in this class
            // clears it.
            host.loading = true;
        }
    }
}
