/*
 * Finishes CreditTipActivity when the close control is clicked, with no result set.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditTipCloseListener implements View.OnClickListener {
    final CreditTipActivity activity;

    CreditTipCloseListener(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
