/*
 * Handles the activation-verify response. The dialog closes, the activation countdown is stopped
 * and reset, and the unbind and send controls are re-enabled before any branch.
 */
package com.sellavik.yaoqianshu.activity;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankVerifyHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;
	
	BindBankVerifyHandler(BindBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		activity.activateCountdown.cancel();
		activity.activateCountdown.onFinish();
		activity.confirmUnbindButton.setEnabled(true);
		activity.sendActivateCodeView.setEnabled(true);
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				JsonObject json = (JsonObject) resp.resp;
				// A verified value of 0 shows the wrong-code toast, but the activity is still
				// scheduled to finish three seconds later, the same as for any other value.
				if (json.get("verified").getAsInt() == 0) {
					Application.showShortToast(R.string.msg_verify_code_wrong);
				}
				Handler handler = new Handler();
				handler.postDelayed(new BindBankFinishTask(this), 3000);
			} else {
				// Only a non-1000 inner result leaves the activity open, with its message as a
				// toast.
				Application.showShortToast(resp.msg);
			}
		}
	}
}
