/*
 * Closes the investment screen by finishing its activity when the bound view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class MyInvestCloseClickListener implements View.OnClickListener {
	
	final MyInvestActivity activity;
	
	MyInvestCloseClickListener(MyInvestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
