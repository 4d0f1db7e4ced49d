/*
 * Shows the VIP options picker on click; until the options response has built pickerDialog, a
 * click does nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ShowOptionsListener implements View.OnClickListener {
	final VerifyVipActivity activity;

	ShowOptionsListener(VerifyVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.pickerDialog != null) {
			activity.pickerDialog.show();
		}
	}
}
