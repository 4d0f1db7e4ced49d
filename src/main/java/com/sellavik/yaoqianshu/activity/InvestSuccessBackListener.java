/*
 * Back button handler that finishes InvestSuccessActivity, closing that screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InvestSuccessBackListener implements View.OnClickListener {
    final InvestSuccessActivity activity;

    InvestSuccessBackListener(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
