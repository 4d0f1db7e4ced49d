package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class BindBankFailHandler implements ErrorCallback {
	final BindBankActivity activity;
	
	BindBankFailHandler(BindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(ApiError error) {
		// Resets every button and both code timers, whichever request failed.
		Application.showToast(R.string.msg_connection_error);
		activity.loadingDialog.dismiss();
		activity.sendCodeButton.setEnabled(true);
		activity.bindCodeButton.setEnabled(true);
		activity.nextButton.setEnabled(true);
		activity.verifyButton.setEnabled(true);
		// onFinish is called right after cancel so the timer's end state applies at once.
		activity.bindCodeTimer.cancel();
		activity.bindCodeTimer.onFinish();
		activity.phoneCodeTimer.cancel();
		activity.phoneCodeTimer.onFinish();
	}
}
