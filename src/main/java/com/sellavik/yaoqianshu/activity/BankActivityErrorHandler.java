package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class BankActivityErrorHandler implements ErrorCallback {
	final BankActivity bankActivity;

	BankActivityErrorHandler(BankActivity bankActivity) {
		this.bankActivity = bankActivity;
	}

	@Override
	public void onError(ApiError error) {
		// Closes the loading dialog so that a failed request does not leave it showing.
		bankActivity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network_failure);
	}
}
