/*
 * Opens the sort popup just below the clicked header, offset 2 pixels down, and marks the header
 * selected until the dismiss listener clears it.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditHistoryFilterOpenListener implements View.OnClickListener {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryFilterOpenListener(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sortPopup.showAsDropDown(view, 0, 2);
        activity.headerView.setSelected(true);
    }
}
