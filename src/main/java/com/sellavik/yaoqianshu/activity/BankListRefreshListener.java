/*
 * Pull-to-refresh and load-more on the bank list both call the same loadBanks method on the
 * activity.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class BankListRefreshListener implements ListRefreshListener {
    final BankActivity activity;

    BankListRefreshListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
		activity.loadBanks();
	}

	@Override
	public void onLoadMore() {
		activity.loadBanks();
	}
}
