/*
 * Caches a row's child views by id, so repeated binds of a recycled row skip findViewById.
 * BaseListAdapter creates one per inflated row and stores it as the view's tag.
 */
package com.sellavik.yaoqianshu.adapter;

import android.util.SparseArray;
import android.view.View;

public class SparseViewHolder {
    private View root;
    private SparseArray<View> views;
    final BaseListAdapter adapter;

    public SparseViewHolder(BaseListAdapter adapter, View view){
        this.adapter = adapter;
        views = new SparseArray<View>();
        root = view;
    }

    // Looks a child view up once and caches it by id
    public <T extends View>T findView(int id){
        View view = views.get(id);
        if(view== null){
            // An id missing from the row caches null, so the lookup runs again on the next call.
            view = root.findViewById(id);
            views.put(id,view);
        }
        return (T) view;
    }
}
