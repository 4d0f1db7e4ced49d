/*
 * Click handler that dismisses the dialog it was given and then finishes the add-bank-card screen
 * that showed it.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class DialogFinishListener implements View.OnClickListener {
	final Dialog dialog;
	final AddBankCardActivity activity;

	DialogFinishListener(AddBankCardActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
