/*
 * Click handler that closes the cash withdrawal screen by finishing its activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class WithdrawBackListener implements View.OnClickListener {
	final WithdrawCashActivity activity;

	WithdrawBackListener(WithdrawCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
