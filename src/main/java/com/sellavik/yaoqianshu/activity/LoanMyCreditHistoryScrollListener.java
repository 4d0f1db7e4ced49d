package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.R;

class LoanMyCreditHistoryScrollListener implements ActionListener {

    final LoanMyCreditHistoryActivity activity;

    LoanMyCreditHistoryScrollListener(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // pull-to-refresh only when the list is scrolled to the top
        int top = (activity.recyclerView == null || activity.recyclerView.getChildCount() == 0) ? 0 :
                activity.recyclerView.getChildAt(0).getTop();
        // A negative top means the first child is partly scrolled off, which disables refresh; no
        // children counts as top.
        activity.refreshLayout.setEnabled(top >= 0);
        // There is no toast while totalCount is 0.
        if (activity.totalCount > 0) {
            Application.showCustomToast(activity.getString(R.string.loan_credit_sort_count, activity.totalCount));
        }
    }
}
