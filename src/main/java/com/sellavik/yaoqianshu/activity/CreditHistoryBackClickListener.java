/*
 * Closes the credit history screen when its back control is clicked, by finishing
 * LoanMyCreditHistoryActivity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditHistoryBackClickListener implements View.OnClickListener {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryBackClickListener(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
