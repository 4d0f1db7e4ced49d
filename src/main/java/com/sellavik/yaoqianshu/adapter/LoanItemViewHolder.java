/*
 * Caches the views of one item_mtl_loan row so LoanMyListAdapter.getView can rebind a recycled row
 * through its tag without repeated findViewById calls. actionView is the clickable area that is
 * hidden once the end flag is set.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;
import android.widget.TextView;

class LoanItemViewHolder {

    final LoanMyListAdapter adapter;
    View actionView;
    TextView daysLeftView;
    TextView titleView;
    TextView statusView;
    TextView rateView;
    TextView dateView;
    TextView auditView;
    TextView mainValueView;
    TextView interestView;

    LoanItemViewHolder(LoanMyListAdapter adapter) {
        this.adapter = adapter;
    }

}
