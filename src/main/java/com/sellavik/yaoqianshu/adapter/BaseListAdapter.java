/*
 * Base for ListView adapters that keep their rows in a list and reuse row views. When no recycled
 * view is offered, getView inflates the subclass's layout and tags it with a SparseViewHolder that
 * caches child lookups. It then delegates to bindView, which each subclass implements to fill one
 * row. addItems and setItems change the data and tell the list to redraw.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // The given list is copied, so later changes to the caller's list do not reach the
        // adapter. A null list becomes an empty one.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract int getItemLayout();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SparseViewHolder sparseViewHolder;
        if(convertView == null){
            // The row is inflated without a parent, so layout params on the root of the item
            // layout are not applied.
            view = View.inflate(context,getItemLayout(),null);
            sparseViewHolder = new SparseViewHolder(this,view);
            view.setTag(sparseViewHolder);
        }else{
            view = convertView;
            sparseViewHolder = (SparseViewHolder) convertView.getTag();
        }
        return bindView(position,view,sparseViewHolder);
    }

    public abstract View bindView(int position, View convertView, SparseViewHolder viewHolder);

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        // Unlike the constructor, setItems stores the given list itself without copying it, so the
        // caller's later changes to that list are seen by the adapter.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public Context getContext() {
        return context;
    }
}
