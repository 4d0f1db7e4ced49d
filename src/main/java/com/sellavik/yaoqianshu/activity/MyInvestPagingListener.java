/*
 * Drives paging of the investment list: refresh restarts at page 0, load-more moves pageIndex
 * forward by one, and both then call loadBets.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class MyInvestPagingListener implements ListRefreshListener {
	
	final MyInvestActivity activity;
	
	MyInvestPagingListener(MyInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 0;
		activity.loadBets();
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.loadBets();
	}
}
