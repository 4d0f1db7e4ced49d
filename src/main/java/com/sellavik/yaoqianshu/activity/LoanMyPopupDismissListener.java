/*
 * When the sort popup of LoanMyActivity closes, this tells loanAdapter that its data changed, so
 * the list redraws.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.PopupWindow;

class LoanMyPopupDismissListener implements PopupWindow.OnDismissListener {

    final LoanMyActivity activity;

    LoanMyPopupDismissListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.loanAdapter.notifyDataSetChanged();
    }
}
