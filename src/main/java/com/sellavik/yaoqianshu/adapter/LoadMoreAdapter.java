/*
 * Base RecyclerView adapter over its own item list, where a null entry marks a loading footer:
 * getItemViewType reports the footer as type 0 and real items as type 1. When the RecyclerView
 * uses a LinearLayoutManager, the constructor registers a PagingScrollListener for this adapter.
 * Subclasses create and bind the view holders.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.Listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items;

    private Context context;

    /**
     * Paging state is left package-private, within reach of the PagingScrollListener created in
     * the constructor; visibleThreshold starts at 5.
     */
    int previousItemCount;
    int lastVisiblePosition;

    int visibleThreshold = 5;

    boolean loading;

    RefreshListener onLoadMoreListener;

    ActionListener onItemClickListener;

    public LoadMoreAdapter(Context context, RecyclerView recyclerView, List<T> items) {
        this.context = context;
        // Copying means footer and addItems changes never touch the caller's list, and a null
        // input gives an empty list.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);

        // With any other layout manager, no scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new PagingScrollListener(this, layoutManager));
        }
    }

    public void setOnItemClickListener(ActionListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RefreshListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setItems(List<T> items) {
        // Keeps the given list itself, not a copy, so later addItems and footer calls change that
        // list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    // a null item stands for the loading row at the end of the list
    public void addLoadingFooter() {
        items.add(null);
        notifyItemInserted(items.size() - 1);
    }

    public void removeLoadingFooter() {
        // Removes the last entry whatever it is. For example, with 10 items plus the footer, index
        // 10 is removed, the size drops to 10, and position 10 is notified.
        items.remove(items.size() - 1);
        notifyItemRemoved(items.size());
    }

    public void finishLoading() {
        // Only clears the flag; nothing in this class sets it to true.
        this.loading = false;
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 0 : 1;
    }
}
