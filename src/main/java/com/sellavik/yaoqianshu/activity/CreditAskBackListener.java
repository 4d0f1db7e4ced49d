/*
 * Back button listener for CreditAskActivity; a click finishes the activity directly.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditAskBackListener implements View.OnClickListener {
	final CreditAskActivity activity;

	CreditAskBackListener(CreditAskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
