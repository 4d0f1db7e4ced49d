/*
 * Click listener that closes the recharge limit screen by calling finish on it, returning to the
 * screen beneath it.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BankRechargelimitBackClickListener implements View.OnClickListener {
	final BankRechargelimitActivity rechargeLimitActivity;

	BankRechargelimitBackClickListener(BankRechargelimitActivity bankLimitActivity) {
		this.rechargeLimitActivity = bankLimitActivity;
	}

	@Override
	public void onClick(View v) {
		this.rechargeLimitActivity.finish();
	}
}
