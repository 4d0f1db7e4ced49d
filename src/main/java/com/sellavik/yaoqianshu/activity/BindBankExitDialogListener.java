/*
 * Confirm button of BindBankActivity's exit dialog: it closes the dialog and then finishes the
 * activity, leaving the bind flow.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class BindBankExitDialogListener implements View.OnClickListener {
	final BindBankActivity activity;
	final Dialog dialog;

	BindBankExitDialogListener(BindBankActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
