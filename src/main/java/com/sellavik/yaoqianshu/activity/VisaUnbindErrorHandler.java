package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class VisaUnbindErrorHandler implements ErrorCallback {
	final VisaUnbindClickListener clickHandler;

	VisaUnbindErrorHandler(VisaUnbindClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onError(ApiError error) {
		// Enables the button again so the unbind can be retried, then shows the generic network
		// error.
		clickHandler.bankDetailActivity.infoButton.setEnabled(true);
		Application.showShortToast(R.string.error_network_failure);
	}
}
