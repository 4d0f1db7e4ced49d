/*
 * Drops the adapter's filter PopupWindow below the clicked header, with no horizontal shift and 2
 * pixels down, and marks the header's filter text as selected.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final InvestListAdapter adapter;
    final FilterHolder holder;

    FilterClickListener(InvestListAdapter adapter, FilterHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.popupWindow.showAsDropDown(view, 0, 2);
        holder.filterText.setSelected(true);
    }
}
