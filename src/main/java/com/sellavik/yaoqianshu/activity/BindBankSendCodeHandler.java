/*
 * Handles the activation-code request of BindBankActivity. The unbind and send controls are
 * re-enabled and the dialog closes on every outcome. On result 1000, orderno replaces
 * activity.orderNo, the sent toast shows and the activation countdown starts; other results toast
 * their message.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankSendCodeHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;

	BindBankSendCodeHandler(BindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		activity.confirmUnbindButton.setEnabled(true);
		activity.sendActivateCodeView.setEnabled(true);
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				JsonObject json = (JsonObject) resp.resp;
				activity.orderNo = json.get("orderno").getAsString();
				Application.showShortToast(R.string.msg_verify_sent);
				// The countdown starts only after the server accepts, so a failed request leaves
				// it idle.
				activity.activateCountdown.start();
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
