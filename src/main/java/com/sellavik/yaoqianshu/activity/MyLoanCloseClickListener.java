/*
 * Closes the loan list screen by finishing its activity when the bound view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class MyLoanCloseClickListener implements View.OnClickListener {
	
	final MyLoanActivity activity;
	
	MyLoanCloseClickListener(MyLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
