/*
 * Drives paging for the withdrawal progress list: refresh restarts at page 0, load-more advances
 * one page, and both then reload the notices.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class ProgressListener implements ListRefreshListener {
	final WithdrawCashProgressActivity activity;

	ProgressListener(WithdrawCashProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.loadNotices();
	}

	@Override
	public void onLoadMore() {
		activity.pageNum++;
		activity.loadNotices();
	}
}
