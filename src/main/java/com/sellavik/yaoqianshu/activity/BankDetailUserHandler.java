/*
 * Refreshes the stored user from a user reply on the bank detail screen. It dismisses the loading
 * dialog, then opens the agreement dialog on a top-level 1006 result.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;

class BankDetailUserHandler implements Response.Listener<ApiResponses> {
	final BankDetailActivity bankDetailActivity;

	BankDetailUserHandler(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		bankDetailActivity.loadingDialog.dismiss();
		if (responses.result != 1006) {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				// Only result 1000 saves the parsed User; any other result is dropped without a
				// message.
				Application.saveUserInfo(new com.google.gson.Gson().fromJson(response.resp, User.class));
			}
		} else {
			DialogUtil.showAgreementDialog(bankDetailActivity);
		}
	}
}
