/*
 * Finishes CreditTipActivity when the back control is clicked, without setting a result.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditTipBackListener implements View.OnClickListener {
    final CreditTipActivity activity;

    CreditTipBackListener(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
