/*
 * Back button handler for LoanMyCreditActivity: any click finishes the activity, whichever view
 * was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanMyCreditBackListener implements View.OnClickListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditBackListener(LoanMyCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
