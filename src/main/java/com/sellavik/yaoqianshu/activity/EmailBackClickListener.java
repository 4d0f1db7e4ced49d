/*
 * Back-button click handler that finishes EmailOneActivity without any other step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class EmailBackClickListener implements View.OnClickListener {

	private final EmailOneActivity activity;

	EmailBackClickListener(EmailOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
