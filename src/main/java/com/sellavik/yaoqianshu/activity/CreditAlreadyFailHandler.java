package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class CreditAlreadyFailHandler implements ErrorCallback {
	final CreditAlreadyActivity activity;

	CreditAlreadyFailHandler(CreditAlreadyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(ApiError error) {
		// On network failure, closes the loading dialog and shows the connection error toast.
		activity.loadingDialog.dismiss();
		Application.showToast(R.string.msg_connection_error);
	}
}
