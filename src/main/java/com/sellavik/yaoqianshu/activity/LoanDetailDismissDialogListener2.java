package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog, so no OnCancelListener is fired.
 */
class LoanDetailDismissDialogListener2 implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;

	LoanDetailDismissDialogListener2(MyLoanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
