/*
 * Back-button click handler that finishes GuideDetailActivity without any other step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class GuideDetailBackClickListener implements View.OnClickListener {

	private final GuideDetailActivity activity;

	GuideDetailBackClickListener(GuideDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
