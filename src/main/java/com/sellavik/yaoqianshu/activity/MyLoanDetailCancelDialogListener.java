/*
 * Negative-button handler for a MyLoanDetailActivity dialog. It calls cancel(), which also fires
 * any OnCancelListener on that dialog, unlike MyLoanDetailDismissDialogListener.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

/**
 * Negative button: only cancels the dialog, leaving the screen as is.
 */
class MyLoanDetailCancelDialogListener implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	MyLoanDetailCancelDialogListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
