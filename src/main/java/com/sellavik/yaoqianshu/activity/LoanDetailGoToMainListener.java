/*
 * Dialog button handler that dismisses the dialog and then opens MainActivity from the loan detail
 * screen with the type extra set to 5.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoanDetailGoToMainListener implements DialogInterface.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	LoanDetailGoToMainListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("type", 5);
		activity.startActivity(intent);
	}
}
