/*
 * Validates the withdrawal amount and starts the transfer, putting the screen into a busy state
 * that the response callbacks later clear.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class WithdrawSubmitListener implements View.OnClickListener {
	final WithdrawCashActivity activity;

	WithdrawSubmitListener(WithdrawCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only emptiness is checked here; the text is trimmed first, so an entry of only spaces is
		// rejected.
		activity.amount = activity.amountEdit.getText().toString().trim();
		if (TextUtils.isEmpty(activity.amount)) {
			Application.showShortToast(R.string.error_money_empty);
			return;
		}
		activity.loadingDialog.show();
		activity.submitButton.setEnabled(false);
		activity.submitTransfer();
	}
}
