/*
 * Handles the submit reply of InformationActivity: a 1006 result shows the agreement dialog, 1000
 * in the first inner response shows the success toast, and any other result toasts the server
 * message. It changes no dialog or button state.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InformationSubmitCallback implements Response.Listener<ApiResponses> {

	private final InformationActivity activity;

	InformationSubmitCallback(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				Application.showShortToast(R.string.hint_user_submit_success);
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
