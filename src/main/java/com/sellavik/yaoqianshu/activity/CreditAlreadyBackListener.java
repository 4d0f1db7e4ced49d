/*
 * Back button listener for CreditAlreadyActivity; a click finishes the activity with no further
 * checks.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditAlreadyBackListener implements View.OnClickListener {
	final CreditAlreadyActivity activity;
	
	CreditAlreadyBackListener(CreditAlreadyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
