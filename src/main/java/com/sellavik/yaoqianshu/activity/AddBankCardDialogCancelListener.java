/*
 * Click handler for a dialog's cancel view; it holds the activity as well, but onClick uses only
 * the dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class AddBankCardDialogCancelListener implements View.OnClickListener {
    final Dialog dialog;
    final AddBankCardActivity activity;

    AddBankCardDialogCancelListener(AddBankCardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses only the dialog passed in; the activity stays open.
     */
    @Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
