package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Network failure while verifying: submit is enabled again so the code can be submitted again.
 */
class VerifyErrorCallback implements ErrorCallback {

	private final EmailTwoActivity activity;

	VerifyErrorCallback(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		activity.loadingDialog.dismiss();
		activity.submitView.setEnabled(true);
		Application.showShortToast(R.string.error_network);
	}
}
