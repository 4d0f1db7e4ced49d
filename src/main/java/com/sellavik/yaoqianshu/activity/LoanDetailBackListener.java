/*
 * Back button handler for LoanDetailActivity: a click finishes the activity, whatever view was
 * clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanDetailBackListener implements View.OnClickListener {

    final LoanDetailActivity activity;

    LoanDetailBackListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
