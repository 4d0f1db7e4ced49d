/*
 * Click listener that closes the bank detail screen by calling finish on the activity it was built
 * with.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BankDetailFinishClickListener implements View.OnClickListener {
	final BankDetailActivity bankDetailActivity;

	BankDetailFinishClickListener(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onClick(View v) {
		this.bankDetailActivity.finish();
	}
}
