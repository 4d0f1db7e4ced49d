/*
 * Turns pull gestures into bill loads. Refresh resets pageNum to 0 and load-more raises it by one,
 * each before loadBills reads it.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class BillPullListener implements ListRefreshListener {
	final BillActivity billActivity;

	BillPullListener(BillActivity billActivity) {
		this.billActivity = billActivity;
	}

	@Override
	public void onRefresh() {
		billActivity.pageNum = 0;
		billActivity.loadBills();
	}

	@Override
	public void onLoadMore() {
		this.billActivity.pageNum++;
		this.billActivity.loadBills();
	}
}
