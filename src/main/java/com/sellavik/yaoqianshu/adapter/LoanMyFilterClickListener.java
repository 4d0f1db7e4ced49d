/*
 * Handles clicks on the sticky header title of LoanMyListAdapter by opening the adapter's shared
 * filterPopup. filterPopup is read at click time and must be non-null by then.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;

class LoanMyFilterClickListener implements View.OnClickListener {

    final LoanMyListAdapter adapter;
    final HeaderViewHolder holder;

    LoanMyFilterClickListener(LoanMyListAdapter adapter, HeaderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Shows the filter popup under the header, 2 pixels down. The title stays selected until
        // the header is rebound.
        adapter.filterPopup.showAsDropDown(v, 0, 2);
        holder.titleView.setSelected(true);
    }
}
