package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.R;

class LoanMyCreditScrollListener implements ActionListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditScrollListener(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // pull-to-refresh only when the list is scrolled to the top
        int top = (activity.recyclerView == null || activity.recyclerView.getChildCount() == 0) ? 0 :
                activity.recyclerView.getChildAt(0).getTop();
        // A first child pushed above the top gives a negative top and disables refresh; no
        // children counts as top.
        activity.refreshLayout.setEnabled(top >= 0);
        // totalCount holds the last reply's total count.
        if (activity.totalCount > 0) {
            Application.showCustomToast(activity.getString(R.string.loan_credit_sort_count, activity.totalCount));
        }
    }
}
