package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class DepositErrorCallback implements ErrorCallback {

	private final DepositActivity activity;

	DepositErrorCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		activity.loadingDialog.dismiss();
		// Cancel then onFinish: the countdown is stopped and its finish handling run at once,
		// before the buttons come back.
		activity.countdownHelper.cancel();
		activity.countdownHelper.onFinish();
		activity.getCodeButton.setEnabled(true);
		activity.nextButton.setEnabled(true);
		Application.showShortToast(R.string.error_network);
	}
}
