/*
 * Click handler that ends VerifyVipActivity; because no setResult is made, a caller waiting for a
 * result gets RESULT_CANCELED.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class VerifyVipFinishListener implements View.OnClickListener {
	final VerifyVipActivity activity;

	VerifyVipFinishListener(VerifyVipActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes the VIP verification screen without setting a result.
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
