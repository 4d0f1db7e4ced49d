/*
 * Click handler that finishes InvestHistoryActivity, closing that screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InvestHistoryBackListener implements View.OnClickListener {
    final InvestHistoryActivity activity;

    InvestHistoryBackListener(InvestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
