/*
 * Click listener that closes the given dialog and does nothing more, leaving the bank detail
 * screen as it is.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final BankDetailActivity bankDetailActivity;
	final Dialog dialog;

	DismissDialogClickListener(BankDetailActivity bankDetailActivity, Dialog dialog) {
		this.bankDetailActivity = bankDetailActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
