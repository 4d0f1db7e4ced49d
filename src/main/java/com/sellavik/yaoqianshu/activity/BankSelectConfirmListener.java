/*
 * Confirm handler for the bank picker that closes the dialog and shows the chosen bank's name.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bank;

class BankSelectConfirmListener implements View.OnClickListener {
	final AddBankCardActivity activity;

	BankSelectConfirmListener(AddBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bankPickerDialog.dismiss();
		// The wheel's current index is used directly as the bankList index, so both must hold
		// banks in the same order.
		activity.bankNameView.setText(activity.getString(R.string.bank_name,
				((Bank) activity.bankList.get(activity.bankWheel.getCurrentItem())).bankname));
		activity.bankPickerDialog.dismiss();
	}
}
