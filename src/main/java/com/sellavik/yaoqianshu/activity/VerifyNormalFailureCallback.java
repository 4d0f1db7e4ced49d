package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.f.ApiError;
import com.sellavik.yaoqianshu.f.ErrorCallback;

class VerifyNormalFailureCallback implements ErrorCallback {
	final VerifyNormalActivity activity;

	VerifyNormalFailureCallback(VerifyNormalActivity activity) {
		this.activity = activity;
	}

	/**
	 * Re-enables the photo area and submit button so the user can retry after a failed request.
	 */
	@Override
	public void onFailure(ApiError error) {
		activity.loadingDialog.dismiss();
		activity.photoContainer.setEnabled(true);
		activity.submitButton.setEnabled(true);

		Application.showShortToast(R.string.network_error);
	}
}
