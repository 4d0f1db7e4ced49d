/*
 * Back-button click handler that finishes EmailTwoActivity without any other step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class EmailTwoBackClickListener implements View.OnClickListener {

	private final EmailTwoActivity activity;

	EmailTwoBackClickListener(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
