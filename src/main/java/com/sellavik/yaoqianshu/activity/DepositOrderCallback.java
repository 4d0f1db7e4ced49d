/*
 * Handles the deposit-order reply: both buttons and the dialog are reset first whatever the
 * outcome; on success the "orderno" field is kept as orderNumber and the countdown starts, which
 * DepositErrorCallback cancels on a network failure.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class DepositOrderCallback implements Response.Listener<ApiResponses> {

	private final DepositActivity activity;

	DepositOrderCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.getCodeButton.setEnabled(true);
		activity.nextButton.setEnabled(true);
		activity.loadingDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				JsonObject object = (JsonObject) response.resp;
				// The reply object must hold an "orderno" member; the countdown starts only once
				// it is stored.
				activity.orderNumber = object.get("orderno").getAsString();
				Application.showShortToast(R.string.hint_get_code_success);
				activity.countdownHelper.start();
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
