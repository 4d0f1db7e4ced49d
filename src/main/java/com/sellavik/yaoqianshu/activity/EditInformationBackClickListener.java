/*
 * Back-button click handler that finishes EditInformationActivity, closing the screen with no
 * further step.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class EditInformationBackClickListener implements View.OnClickListener {

	private final EditInformationActivity activity;

	EditInformationBackClickListener(EditInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
