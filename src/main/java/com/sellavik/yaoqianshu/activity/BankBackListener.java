/*
 * Click handler that closes the bank list screen by finishing the activity that owns it.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BankBackListener implements View.OnClickListener {
	final BankActivity activity;

	BankBackListener(BankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
