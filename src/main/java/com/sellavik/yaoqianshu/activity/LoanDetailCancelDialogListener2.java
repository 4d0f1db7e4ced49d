package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

/**
 * Negative button: only cancels the dialog, leaving the screen as is.
 */
class LoanDetailCancelDialogListener2 implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	LoanDetailCancelDialogListener2(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
