/*
 * Retry button handler for the loan detail screen: it cancels the dialog, shows the loading dialog
 * again and calls the activity's postAction.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class LoanDetailReloadDialogListener implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	LoanDetailReloadDialogListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.loadingDialog.show();
		activity.postAction();
	}
}
