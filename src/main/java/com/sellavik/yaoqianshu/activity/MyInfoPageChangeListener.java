/*
 * Keeps the tab highlight in step with the pager by calling selectTab with the position whenever a
 * page is selected, including by swipe.
 */
package com.sellavik.yaoqianshu.activity;

import android.support.v4.view.ViewPager;

class MyInfoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	
	final MyInfoActivity activity;
	
	MyInfoPageChangeListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
