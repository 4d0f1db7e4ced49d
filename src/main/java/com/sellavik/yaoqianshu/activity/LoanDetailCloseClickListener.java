/*
 * Closes the loan detail screen by finishing its activity when the bound view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanDetailCloseClickListener implements View.OnClickListener {
	
	final MyLoanDetailActivity activity;
	
	LoanDetailCloseClickListener(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
