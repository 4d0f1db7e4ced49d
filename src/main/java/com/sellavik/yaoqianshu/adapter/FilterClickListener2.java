package com.sellavik.yaoqianshu.adapter;

import android.view.View;

class FilterClickListener2 implements View.OnClickListener {

    final LoanListAdapter2 adapter;
    final HeaderViewHolder holder;

    FilterClickListener2(LoanListAdapter2 adapter, HeaderViewHolder holder) {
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
