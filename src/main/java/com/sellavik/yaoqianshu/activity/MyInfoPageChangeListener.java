package com.sellavik.yaoqianshu.activity;

import android.support.v4.view.dd;

/**
 * Passes each position received in a to selectTab so the tabs follow.
 */
class MyInfoPageChangeListener extends dd {
	
	final MyInfoActivity activity;
	
	MyInfoPageChangeListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		activity.selectTab(position);
	}
}
