/*
 * Click handler that dismisses the add-bank-card screen's help dialog, held in its bindHelpDialog
 * field.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class AddBankCardCloseListener implements View.OnClickListener {
	final AddBankCardActivity activity;

	AddBankCardCloseListener(AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bindHelpDialog.dismiss();
	}
}
