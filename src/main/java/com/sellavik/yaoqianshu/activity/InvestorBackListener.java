/*
 * Back button handler that finishes InvestorActivity, closing that screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InvestorBackListener implements View.OnClickListener {
    final InvestorActivity activity;

    InvestorBackListener(InvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
