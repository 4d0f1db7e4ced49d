/*
 * Drives paging of the loan list: refresh restarts at page 0, load-more moves pageIndex forward by
 * one, and both then call loadLoans.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class MyLoanPagingListener implements ListRefreshListener {
	
	final MyLoanActivity activity;
	
	MyLoanPagingListener(MyLoanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 0;
		activity.loadLoans();	
	}

	@Override
	public void onLoadMore() {
		activity.pageIndex++;
		activity.loadLoans();
	}
}
