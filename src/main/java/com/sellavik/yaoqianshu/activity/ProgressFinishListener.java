/*
 * Click handler that closes the withdrawal progress screen by finishing its activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ProgressFinishListener implements View.OnClickListener {
	final WithdrawCashProgressActivity activity;

	ProgressFinishListener(WithdrawCashProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
