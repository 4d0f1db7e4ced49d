/*
 * Handles the code-check reply of EmailTwoActivity, which carries two inner responses. The first
 * must be 1000 with an inner "result" of 1 for the code to count as valid; the second must then
 * also be 1000 before the success toast and finish.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class VerifyResultCallback implements Response.Listener<ApiResponses> {

	private final EmailTwoActivity activity;

	VerifyResultCallback(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.loadingDialog.dismiss();
		activity.submitView.setEnabled(true);
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				int result = response.resp.getAsJsonObject().get("result").getAsInt();
				if (result == 1) {
					// With result 1 but a second response other than 1000, no toast is shown and
					// the screen stays open.
					response = responses.resps.get(1);
					if (response.result == 1000) {
						Application.showShortToast(R.string.hint_bind_email_success);
						activity.finish();
					}
				} else {
					Application.showShortToast(R.string.error_code_invalid);
				}
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
