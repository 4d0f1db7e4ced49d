/*
 * Handles the bind-submit response. The bind countdown is stopped and reset on every outcome. On
 * result 1000, actionret is stored, orderNo is cleared and requestVisaInfo(true) is called. On
 * 1006 or a failure, submit and next are re-enabled and the dialog closes.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankSubmitHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;

	BindBankSubmitHandler(BindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		// Cancel stops the countdown, and the direct onFinish call runs its end-of-count handling
		// immediately instead of waiting.
		activity.bindCountdown.cancel();
		activity.bindCountdown.onFinish();

		if (response.result == 1006) {
			activity.confirmBindButton.setEnabled(true);
			activity.nextButton.setEnabled(true);
			activity.loadingDialog.dismiss();
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				((JsonObject) resp.resp).get("verified").getAsInt();
				activity.actionRet=((JsonObject) resp.resp).get("actionret").getAsString();
				// actionret is the new card's visaid, which the info and activation requests send.
				activity.visaId = activity.actionRet;
				activity.orderNo = null;
				// On success, the loading dialog and buttons are left as they are while the info
				// request follows.
				activity.requestVisaInfo(true);
			} else {
				Application.showShortToast(resp.msg);
				// Failure, like 1006, re-enables submit and next and closes the dialog.
				activity.confirmBindButton.setEnabled(true);
				activity.nextButton.setEnabled(true);
				activity.loadingDialog.dismiss();
			}
		}
	}
}
