/*
 * Network error handler for VIP verification requests that hides the loading dialog, re-enables
 * submit so the user can retry, and shows a network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * vip认证请求失败回调
 */
class VipVerifyFailureCallback implements Response.ErrorListener {
	final VerifyVipActivity activity;

	VipVerifyFailureCallback(VerifyVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.submitButton.setEnabled(true);
		Application.showShortToast(R.string.network_error);
	}
}
