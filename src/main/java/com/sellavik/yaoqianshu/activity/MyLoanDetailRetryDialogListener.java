/*
 * Retry handler for a MyLoanDetailActivity dialog. The loading dialog is shown before postAction
 * is called, so it covers the screen from the moment the retry starts.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

/**
 * Retry button: closes the dialog and repeats postAction under the loading dialog.
 */
class MyLoanDetailRetryDialogListener implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	MyLoanDetailRetryDialogListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel(), unlike dismiss(), also fires any OnCancelListener on the dialog.
		dialog.cancel();
		activity.loadingDialog.show();
		activity.postAction();
	}
}
