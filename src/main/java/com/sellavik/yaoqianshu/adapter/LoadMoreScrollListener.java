/*
 * Watches the RecyclerView behind BillListAdapter and writes the item count and last visible
 * position into the adapter's fields. Once the last visible row comes within the threshold of the
 * end, it asks the load-more listener for the next page.
 */
package com.sellavik.yaoqianshu.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  final BillListAdapter adapter;
  final LinearLayoutManager layoutManager;

  LoadMoreScrollListener(BillListAdapter adapter, LinearLayoutManager layoutManager) {
    this.adapter = adapter;
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    adapter.totalItemCount = layoutManager.getItemCount();
    adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
    // With 30 items, a last visible position of 25 fires (30 <= 30) and 24 does not. loading turns
    // true even with no listener set, so nothing fires again until finishLoading.
    if (!adapter.loading && adapter.totalItemCount <= (adapter.lastVisibleItem + adapter.visibleThreshold)) {
      if (adapter.loadMoreListener != null)
        adapter.loadMoreListener.onRefresh();
      adapter.loading = true;

    }
  }
}
