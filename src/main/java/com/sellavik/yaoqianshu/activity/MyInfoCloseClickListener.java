/*
 * Closes the info screen by finishing its activity when the bound view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class MyInfoCloseClickListener implements View.OnClickListener {
	
	final MyInfoActivity activity;
	
	MyInfoCloseClickListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
