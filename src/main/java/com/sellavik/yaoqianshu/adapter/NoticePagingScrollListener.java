package com.sellavik.yaoqianshu.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.al;
import android.support.v7.widget.ca;

class NoticePagingScrollListener extends ca {

    final NoticeAdapter adapter;
    final al layoutManager;

    NoticePagingScrollListener(NoticeAdapter noticeAdapter, al gridLayoutManager) {
        adapter = noticeAdapter;
        layoutManager = gridLayoutManager;
    }

    // Requests the next page once the end of the list comes within the threshold
    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        adapter.totalItemCount = layoutManager.w();
        adapter.firstVisibleItem = layoutManager.i();
        if (!adapter.loadingMore && (adapter.totalItemCount <= (adapter.firstVisibleItem + adapter.visibleThreshold))) {
            if(adapter.loadMoreListener !=null)
                adapter.loadMoreListener.onRefresh();
            // loadingMore is set even when no listener is registered, so paging stays blocked
            // until finishLoadMore is called.
            adapter.loadingMore = true;
        }
    }
}
