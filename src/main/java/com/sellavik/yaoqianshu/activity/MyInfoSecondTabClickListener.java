/*
 * Switches the info screen to the second tab: marks tab 1 as selected and jumps the pager to page
 * 1 with no scroll animation.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class MyInfoSecondTabClickListener implements View.OnClickListener {
	
	final MyInfoActivity activity;
	
	MyInfoSecondTabClickListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(1);
		activity.viewPager.setCurrentItem(1, false);
	}
}
