/*
 * Click handler that starts LoanMyCreditHistoryActivity from LoanMyCreditActivity, leaving the
 * latter open beneath it; the clicked view is ignored.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class LoanMyCreditOpenHistoryListener implements View.OnClickListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditOpenHistoryListener(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoanMyCreditHistoryActivity.class));
    }
}
