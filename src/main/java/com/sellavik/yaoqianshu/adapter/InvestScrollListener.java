/*
 * Drives paging for InvestListAdapter. On every scroll event it first calls the adapter's
 * scrollCallback. Once the last item is visible and its bottom lines up with the list's bottom, it
 * calls loadMoreListener. loadMoreRequested then blocks repeats until resetLoadMoreFlag clears it.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;
import android.widget.AbsListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class InvestScrollListener implements AbsListView.OnScrollListener {
    final InvestListAdapter adapter;
    final StickyListHeadersListView listView;

    InvestScrollListener(InvestListAdapter investListAdapter,
                         StickyListHeadersListView listView) {
        this.adapter = investListAdapter;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (adapter.scrollCallback != null)
            adapter.scrollCallback.onAction();

        // For example, 20 items with 12 visible starting at 8 give 8 + 12 == 20, so the end of the
        // data is on screen.
        if (totalItemCount == firstVisibleItem + visibleItemCount) {
            View lastChild = listView.getChildAt(listView.getChildCount() - 1);
            // The bottom check requires the last row to be fully shown, not just partly visible.
            if (!adapter.loadMoreRequested && lastChild != null && listView.getBottom() == lastChild.getBottom()) {
                if (adapter.loadMoreListener != null)
                    adapter.loadMoreListener.onRefresh();
                // Set even when no listener is registered, so the end is not rechecked until the
                // flag is reset.
                adapter.loadMoreRequested = true;
            }
        }
    }
}
