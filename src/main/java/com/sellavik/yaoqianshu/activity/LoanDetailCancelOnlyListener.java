/*
 * Dialog button handler that only cancels the dialog and leaves the loan detail screen and its
 * data unchanged.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class LoanDetailCancelOnlyListener implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	LoanDetailCancelOnlyListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
