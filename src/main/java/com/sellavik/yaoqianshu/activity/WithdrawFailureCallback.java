package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.f.ApiError;
import com.sellavik.yaoqianshu.f.ErrorCallback;

class WithdrawFailureCallback implements ErrorCallback {
	final WithdrawCashActivity activity;

	WithdrawFailureCallback(WithdrawCashActivity activity) {
		this.activity = activity;
	}

	/**
	 * Re-enables the submit button that WithdrawSubmitListener disabled, so the withdrawal can be
	 * retried.
	 */
	@Override
	public void onFailure(ApiError error) {
		activity.loadingDialog.dismiss();
		activity.submitButton.setEnabled(true);
		Application.showShortToast(R.string.network_error);
	}
}
