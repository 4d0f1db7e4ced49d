/*
 * Click listener that closes the card management screen by finishing its activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ManagingBankCardCloseListener implements View.OnClickListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardCloseListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
