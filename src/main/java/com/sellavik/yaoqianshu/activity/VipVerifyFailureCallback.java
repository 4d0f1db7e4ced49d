package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.f.ApiError;
import com.sellavik.yaoqianshu.f.ErrorCallback;

/**
 * vip认证请求失败回调
 */
class VipVerifyFailureCallback implements ErrorCallback {
	final VerifyVipActivity activity;

	VipVerifyFailureCallback(VerifyVipActivity activity) {
		this.activity = activity;
	}

	/**
	 * Re-enables submit, which was disabled at confirm time, so the user can retry after a network
	 * error.
	 */
	@Override
	public void onFailure(ApiError error) {
		activity.loadingDialog.dismiss();
		activity.submitButton.setEnabled(true);
		Application.showShortToast(R.string.network_error);
	}
}
