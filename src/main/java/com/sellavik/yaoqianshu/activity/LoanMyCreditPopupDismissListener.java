/*
 * Clears headerView's selected state when the sort popup closes, undoing the mark
 * LoanMyCreditFilterClickListener set on opening it.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.PopupWindow;

class LoanMyCreditPopupDismissListener implements PopupWindow.OnDismissListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditPopupDismissListener(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.headerView.setSelected(false);
    }
}
