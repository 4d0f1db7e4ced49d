package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class BillErrorHandler implements ErrorCallback {
	final BillActivity billActivity;

	BillErrorHandler(BillActivity billActivity) {
		this.billActivity = billActivity;
	}

	@Override
	public void onError(ApiError error) {
		// Closes the loading dialog, then shows the generic network error.
		billActivity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network_failure);
	}
}
