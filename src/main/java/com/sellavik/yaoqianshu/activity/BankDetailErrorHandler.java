package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class BankDetailErrorHandler implements ErrorCallback {
	final BankDetailActivity bankDetailActivity;

	BankDetailErrorHandler(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onError(ApiError error) {
		// Closes the loading dialog on failure. The fields keep whatever they showed before.
		bankDetailActivity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network_failure);
	}
}
