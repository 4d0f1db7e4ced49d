/*
 * Click handler that closes the activity's activateHelpDialog while AddBankCardActivity itself
 * stays open; the clicked view is ignored.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class AddBankCardDismissListener implements View.OnClickListener {

    final AddBankCardActivity activity;

    AddBankCardDismissListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.activateHelpDialog.dismiss();
    }

}
