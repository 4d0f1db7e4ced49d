/*
 * Back-button click handler that finishes InformationActivity without any other step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InformationBackClickListener implements View.OnClickListener {

	private final InformationActivity activity;

	InformationBackClickListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
