package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BankDetailBackClickListener implements View.OnClickListener {
	final BankDetailActivity bankDetailActivity;

	BankDetailBackClickListener(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onClick(View v) {
		// Back asks for confirmation instead of closing the screen directly.
		this.bankDetailActivity.showConfirmDialog();
	}
}
