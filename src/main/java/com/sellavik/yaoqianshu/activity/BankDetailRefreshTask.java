/*
 * Runnable that reloads the bank detail screen by calling its loadProfile each time it runs.
 */
package com.sellavik.yaoqianshu.activity;

class BankDetailRefreshTask implements Runnable {
	final BankDetailActivity bankDetailActivity;

	BankDetailRefreshTask(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void run() {
		this.bankDetailActivity.loadProfile();
	}
}
