/*
 * Handles the batched reply to a withdrawal, which holds two inner responses, and counts the
 * withdrawal as done only when both report 1000.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class WithdrawResponseCallback implements Response.Listener<ApiResponses> {
	final WithdrawCashActivity activity;

	WithdrawResponseCallback(WithdrawCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.submitButton.setEnabled(true);
		activity.loadingDialog.dismiss();

		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = ret.resps.get(0);
			if (resp.result == 1000) {
				// The second response is read only after the first succeeds; for example, codes
				// 1000 and then a failure toast the second response's msg.
				ApiResponse resp2 = ret.resps.get(1);
				if (resp2.result == 1000) {
					// The result is set before finish so the calling screen receives RESULT_OK.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					Application.showLongToast(R.string.withdraw_success_message);
				} else {
					Application.showShortToast(resp2.msg);
				}
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
