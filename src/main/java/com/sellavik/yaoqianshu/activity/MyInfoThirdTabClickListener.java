/*
 * Switches the info screen to the third tab: marks tab 2 as selected and jumps the pager to page 2
 * with no scroll animation.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class MyInfoThirdTabClickListener implements View.OnClickListener {
	
	final MyInfoActivity activity;
	
	MyInfoThirdTabClickListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(2);
		activity.viewPager.setCurrentItem(2, false);

	}
}
