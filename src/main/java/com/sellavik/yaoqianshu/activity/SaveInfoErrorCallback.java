package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Network failure of the save: it closes the loading dialog and shows a toast, and nothing else is
 * reset.
 */
class SaveInfoErrorCallback implements ErrorCallback {

	private final EditInformationActivity activity;

	SaveInfoErrorCallback(EditInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		activity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network);
	}
}
