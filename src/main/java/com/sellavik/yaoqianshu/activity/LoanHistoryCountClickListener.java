package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.R;

class LoanHistoryCountClickListener implements ActionListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryCountClickListener(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The toast shows only for a positive totalCount, which the load callback fills from
        // totalcount.
        if (activity.totalCount > 0) {
            Application.showCustomToast(activity.getString(R.string.loan_history_count, activity.totalCount));
        }
    }
}
