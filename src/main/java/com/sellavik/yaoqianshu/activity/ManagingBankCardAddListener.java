/*
 * Click listener on the card management screen that opens AddBankCardActivity with no extras,
 * unlike the status-text listener, which passes a visaId.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class ManagingBankCardAddListener implements View.OnClickListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardAddListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddBankCardActivity.class));
    }
}
