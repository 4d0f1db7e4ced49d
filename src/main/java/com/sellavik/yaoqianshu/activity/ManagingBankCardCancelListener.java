/*
 * Click listener for the cancel item of the card action popup; it only dismisses the popup.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ManagingBankCardCancelListener implements View.OnClickListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardCancelListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.actionPopup.dismiss();
    }
}
