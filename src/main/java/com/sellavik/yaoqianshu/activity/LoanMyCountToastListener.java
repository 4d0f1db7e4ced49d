/*
 * Action handler that shows a custom toast with LoanMyActivity's sortField as the count.
 * LoanMyResponseCallback fills sortField from totalcount. At 0 or below nothing shows.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.R;

class LoanMyCountToastListener implements ActionListener {

    final LoanMyActivity activity;

    LoanMyCountToastListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.sortField > 0) {
            Application.showCustomToast(activity.getString(R.string.loan_list_sort_count, activity.sortField));
        }
    }
}
