/*
 * Switches the info screen to the first tab: marks tab 0 as selected and jumps the pager to page 0
 * with no scroll animation.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class MyInfoFirstTabClickListener implements View.OnClickListener {
	
	final MyInfoActivity activity;
	
	MyInfoFirstTabClickListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(0);
		activity.viewPager.setCurrentItem(0, false);
	}
}
