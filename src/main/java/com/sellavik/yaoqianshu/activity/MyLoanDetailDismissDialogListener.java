/*
 * Dialog button handler that holds a MyLoanDetailActivity but acts only on the dialog passed to
 * onClick, whatever the button index.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog, so no OnCancelListener is fired.
 */
class MyLoanDetailDismissDialogListener implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;

	MyLoanDetailDismissDialogListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
