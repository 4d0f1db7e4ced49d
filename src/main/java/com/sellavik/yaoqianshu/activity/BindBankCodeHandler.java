/*
 * Handles the bind-code request of BindBankActivity. The loading dialog closes and the send-code
 * and next controls are re-enabled before any branch. Inner result 1000 stores orderno, starts the
 * bind countdown and shows the sent toast. Result 1009 finishes the activity, and any other
 * failure opens the exit dialog rather than a toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankCodeHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;
	final boolean advance;

	BindBankCodeHandler(BindBankActivity activity, boolean advance) {
		this.activity = activity;
		this.advance = advance;
	}

	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		activity.sendActivateCodeView.setEnabled(true);
		activity.sendBindCodeView.setEnabled(true);
		activity.nextButton.setEnabled(true);
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				JsonObject json = (JsonObject) resp.resp;
				activity.orderNo = json.get("orderno").getAsString();
				// With advance set, the flow moves to page 1: step one is marked selected and the
				// flipper shows its next view. Without it, the code is only resent.
				if (advance) {
					activity.page = 1;
					activity.stepOneLayout.setSelected(true);
					activity.flipper.showNext();
				}
				activity.bindCountdown.start();
				Application.showShortToast(R.string.msg_verify_sent);
			} else if (resp.result == 1009) {
				activity.finish();
			} else {
				activity.showExitDialog();
			}
		}
	}
}
