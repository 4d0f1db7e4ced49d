/*
 * Back-button click handler that finishes GuarantorActivity without any other step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class GuarantorBackClickListener implements View.OnClickListener {

	private final GuarantorActivity activity;

	GuarantorBackClickListener(GuarantorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
