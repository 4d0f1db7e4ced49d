/*
 * Clears the selected state of the sort header when the sort popup closes, undoing the highlight
 * set when the popup opened.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.PopupWindow;

class CreditHistoryFilterDismissListener implements PopupWindow.OnDismissListener {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryFilterDismissListener(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.headerView.setSelected(false);
    }
}
