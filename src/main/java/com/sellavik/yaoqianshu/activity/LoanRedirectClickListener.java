/*
 * Opens MainActivity with type extra 7 and the detail screen's loan, after first clearing the
 * loan's loanid.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class LoanRedirectClickListener implements View.OnClickListener {
	
	final LoanStatusSuccessCallback parent;
	
	LoanRedirectClickListener(LoanStatusSuccessCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.activity, MainActivity.class);
		// This changes the activity's own loan object, so the detail screen also sees a null
		// loanid afterward.
		parent.activity.loan.loanid = null;
		intent.putExtra("loan", parent.activity.loan);
		intent.putExtra("type", 7);
		parent.activity.startActivity(intent);
	}
}
