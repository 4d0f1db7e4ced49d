/*
 * Click listener that closes the loan qualification screen by finishing its activity, without
 * setting a result.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanQualificationCloseListener implements View.OnClickListener {
    final LoanQualificationActivity activity;

    LoanQualificationCloseListener(LoanQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
