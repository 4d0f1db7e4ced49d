/*
 * Click handler that drops the sort popup below the clicked view, offset 2 pixels down, and marks
 * headerView selected. LoanMyCreditPopupDismissListener clears that mark.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanMyCreditFilterClickListener implements View.OnClickListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditFilterClickListener(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sortPopup.showAsDropDown(view, 0, 2);
        activity.headerView.setSelected(true);
    }
}
