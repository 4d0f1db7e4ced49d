/*
 * Handles the server reply to a VIP verification submission by clearing the busy state, then
 * showing the agreement dialog for envelope code 1006 or acting on the first inner response.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class VipVerifySuccessCallback implements Response.Listener<ApiResponses> {
	final VerifyVipActivity activity;

	VipVerifySuccessCallback(VerifyVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.loadingDialog.dismiss();
		activity.submitButton.setEnabled(true);

		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = ret.resps.get(0);
			if (resp.result == 1000) {
				Application.showShortToast(R.string.identify_success);
				// RESULT_OK tells the starting screen that verification succeeded; other outcomes
				// leave this screen open with a message.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
