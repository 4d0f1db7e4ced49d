/*
 * Pull listener for CreditAskActivity's list: refresh resets pageNum to 0 and calls load, and
 * load-more adds one to pageNum before load.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class CreditAskPagingListener implements ListRefreshListener {
	final CreditAskActivity activity;
	CreditAskPagingListener(CreditAskActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.load();
	}

	@Override
	public void onLoadMore() {
		activity.pageNum += 1;
		activity.load();
	}
}
