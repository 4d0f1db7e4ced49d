/*
 * Cancel handler for the bank picker that only dismisses the picker dialog, leaving the shown bank
 * name unchanged.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BankSelectCancelListener implements View.OnClickListener {
	final AddBankCardActivity activity;

	BankSelectCancelListener(AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bankPickerDialog.dismiss();
	}
}
