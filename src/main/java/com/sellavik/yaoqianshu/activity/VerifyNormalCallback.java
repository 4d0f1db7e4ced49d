/*
 * Handles the server reply to an ordinary user's identity submission by first restoring the photo
 * area and submit button, then acting on the result code.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

/**
 * 普通用户认证的请求响应回调
 */
class VerifyNormalCallback implements Response.Listener<ApiResponses> {
	final VerifyNormalActivity activity;

	VerifyNormalCallback(VerifyNormalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.loadingDialog.dismiss();
		activity.photoContainer.setEnabled(true);
		activity.submitButton.setEnabled(true);

		// Envelope code 1006 leads to the agreement dialog instead of the inner responses being
		// read.
		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			// Only the first inner response is checked: code 1000 closes the screen, and any other
			// code shows the server's msg.
			ApiResponse resp = ret.resps.get(0);
			if (resp.result == 1000) {
				Application.showShortToast(R.string.identify_success);
				activity.finish();
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
