/*
 * Runnable posted three seconds after the bank list arrives; it calls refresh on the activity's
 * current bank wheel adapter.
 */
package com.sellavik.yaoqianshu.activity;

class BindBankListRefreshTask implements Runnable {
	final BindBankListHandler handler;
	
	BindBankListRefreshTask(BindBankListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.activity.bankAdapter.refresh();
	}
}
