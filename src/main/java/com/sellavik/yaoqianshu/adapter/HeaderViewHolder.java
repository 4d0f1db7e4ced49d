package com.sellavik.yaoqianshu.adapter;

import android.widget.TextView;

/**
 * Caches the sticky header's title view. It is stored as that view's tag.
 */
class HeaderViewHolder {

    final LoanListAdapter2 adapter;
    TextView titleView;

    HeaderViewHolder(LoanListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
