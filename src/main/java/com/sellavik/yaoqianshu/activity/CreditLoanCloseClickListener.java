/*
 * Closes the credit loan screen by finishing its activity when the bound view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditLoanCloseClickListener implements View.OnClickListener {
	
	final MyCreditLoanActivity activity;
	
	CreditLoanCloseClickListener(MyCreditLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
