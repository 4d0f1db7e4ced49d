/*
 * Finishes LoanMyHistoryActivity when the back control is clicked, closing the loan history
 * screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanHistoryBackClickListener implements View.OnClickListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryBackClickListener(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
