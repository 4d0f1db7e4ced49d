/*
 * Finishes the loan detail activity when its back control is clicked, returning to the previous
 * screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanDetailBackClickListener implements View.OnClickListener {
    final LoanMyDetailActivity activity;

    LoanDetailBackClickListener(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
