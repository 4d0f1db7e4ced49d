/*
 * Click handler on LoanMyActivity that starts LoanMyHistoryActivity above it; the clicked view is
 * not used.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class LoanMyOpenHistoryListener implements View.OnClickListener {

    final LoanMyActivity activity;

    LoanMyOpenHistoryListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoanMyHistoryActivity.class));
    }
}
