package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Network failure while sending the code: submit is enabled again so the user can retry.
 */
class EmailSendErrorCallback implements ErrorCallback {

	private final EmailOneActivity activity;

	EmailSendErrorCallback(EmailOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		activity.loadingDialog.dismiss();
		activity.submitView.setEnabled(true);
		Application.showShortToast(R.string.error_network);
	}
}
