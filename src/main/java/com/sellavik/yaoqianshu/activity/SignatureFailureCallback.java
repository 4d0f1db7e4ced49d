package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Undoes the submit click's UI state after a failed signature request.
 */
class SignatureFailureCallback implements ErrorCallback {
	
	final ModifySignatureActivity activity;
	
	SignatureFailureCallback(ModifySignatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(ApiError error) {
		activity.progressDialog.dismiss();
		// Re-enabled here because the submit listener disabled it before sending.
		activity.saveButton.setEnabled(true);
		Application.showShortToast(2131034551);
	}
}
