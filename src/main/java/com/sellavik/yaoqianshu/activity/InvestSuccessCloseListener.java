/*
 * Close button handler. Like the back handler, it only finishes InvestSuccessActivity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InvestSuccessCloseListener implements View.OnClickListener {
    final InvestSuccessActivity activity;

    InvestSuccessCloseListener(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
