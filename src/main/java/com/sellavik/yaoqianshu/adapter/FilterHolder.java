/*
 * Caches the filter TextView of the sticky header, so getHeaderView can rebind a recycled header
 * without another lookup.
 */
package com.sellavik.yaoqianshu.adapter;

import android.widget.TextView;

class FilterHolder {
    final InvestListAdapter adapter;
    TextView filterText;

    FilterHolder(InvestListAdapter investListAdapter) {
        this.adapter = investListAdapter;
    }
}
