/*
 * Tells historyAdapter its data changed whenever the filter popup closes, so the list rebinds its
 * rows.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.PopupWindow;

class LoanHistoryFilterDismissListener implements PopupWindow.OnDismissListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryFilterDismissListener(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.historyAdapter.notifyDataSetChanged();
    }
}
