/*
 * Back-button click handler that finishes GuideActivity without any other step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class GuideBackClickListener implements View.OnClickListener {

	private final GuideActivity activity;

	GuideBackClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
