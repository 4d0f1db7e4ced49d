/*
 * Runnable posted by BindBankVerifyHandler that finishes that handler's BindBankActivity when it
 * runs.
 */
package com.sellavik.yaoqianshu.activity;

class BindBankFinishTask implements Runnable {
	final BindBankVerifyHandler verifyHandler;
	
	BindBankFinishTask(BindBankVerifyHandler verifyHandler) {
		this.verifyHandler = verifyHandler;
	}
	
	@Override
	public void run() {
		verifyHandler.activity.finish();
	}
}
