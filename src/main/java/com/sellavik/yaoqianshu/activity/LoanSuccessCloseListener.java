/*
 * Closes the loan success screen on click by finishing its activity, the same action as the back
 * listener.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanSuccessCloseListener implements View.OnClickListener {
    final LoanSuccessActivity activity;

    LoanSuccessCloseListener(LoanSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
