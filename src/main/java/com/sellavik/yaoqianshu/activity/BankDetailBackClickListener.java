package com.sellavik.yaoqianshu.activity;

import android.view.View;

class BankDetailBackClickListener implements View.OnClickListener {
	final BankDetailActivity bankDetailActivity;

	BankDetailBackClickListener(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onClick(View v) {
		// The info (unbind) button asks for confirmation before unbinding.
		this.bankDetailActivity.showConfirmDialog();
	}
}
