package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class BankRechargelimitErrorHandler implements ErrorCallback {
	final BankRechargelimitActivity rechargeLimitActivity;

	BankRechargelimitErrorHandler(BankRechargelimitActivity bankLimitActivity) {
		this.rechargeLimitActivity = bankLimitActivity;
	}

	@Override
	public void onError(ApiError error) {
		// Shows the generic network error only. The list keeps its previous contents.
		Application.showShortToast(R.string.error_network_failure);
	}
}
