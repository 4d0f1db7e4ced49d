/*
 * Click listener that dismisses the card action popup, the same action as the cancel listener.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ManagingBankCardDismissListener implements View.OnClickListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardDismissListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionPopup.dismiss();
    }
}
