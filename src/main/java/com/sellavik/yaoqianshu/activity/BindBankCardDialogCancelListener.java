/*
 * Cancel button of a dialog in BindBankActivity: it closes the dialog, hides the bank wheel and
 * its tip, shows the card input again and sets page back to 0.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class BindBankCardDialogCancelListener implements View.OnClickListener {
	final BindBankActivity activity;
	final Dialog dialog;

	BindBankCardDialogCancelListener(BindBankActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.bankWheel.setVisibility(View.GONE);
		activity.bankSelectTip.setVisibility(View.GONE);
		activity.cardInputLayout.setVisibility(View.VISIBLE);
		activity.page = 0;
	}
}
