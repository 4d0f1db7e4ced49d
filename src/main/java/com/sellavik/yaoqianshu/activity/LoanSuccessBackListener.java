/*
 * Click listener for the back control of the loan success screen; it only finishes the activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanSuccessBackListener implements View.OnClickListener {
    final LoanSuccessActivity activity;

    LoanSuccessBackListener(LoanSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
