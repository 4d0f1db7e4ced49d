/*
 * Click handler that finishes InvestMyActivity, closing that screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InvestMyBackListener implements View.OnClickListener {
    final InvestMyActivity activity;

    InvestMyBackListener(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
