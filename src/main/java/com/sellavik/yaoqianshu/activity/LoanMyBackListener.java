/*
 * Back button handler that finishes LoanMyActivity on any click, whichever view is passed in.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanMyBackListener implements View.OnClickListener {

    final LoanMyActivity activity;

    LoanMyBackListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
