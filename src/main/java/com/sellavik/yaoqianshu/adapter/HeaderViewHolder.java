/*
 * Caches the sticky header's title TextView so LoanMyListAdapter.getHeaderView can reuse an
 * inflated header through its view tag.
 */
package com.sellavik.yaoqianshu.adapter;

import android.widget.TextView;

class HeaderViewHolder {

    final LoanMyListAdapter adapter;
    TextView titleView;

    HeaderViewHolder(LoanMyListAdapter adapter) {
        this.adapter = adapter;
    }
}
