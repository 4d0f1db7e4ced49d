/*
 * Pull listener for CreditAlreadyActivity's list: refresh sets pageNum to 0 before requesting, and
 * load-more adds one first, which makes the list handler append.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class CreditAlreadyPagingListener implements ListRefreshListener {
	final CreditAlreadyActivity activity;
	
	CreditAlreadyPagingListener(CreditAlreadyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.requestCreditList();
	}

	@Override
	public void onLoadMore() {
		activity.pageNum += 1;
		activity.requestCreditList();
	}
}
