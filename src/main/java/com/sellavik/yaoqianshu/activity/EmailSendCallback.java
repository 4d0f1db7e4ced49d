/*
 * Handles the reply to the email code request of EmailOneActivity: the dialog and submit view are
 * reset first, then on success the "validateuuid" field is stored as uuid and EmailTwoActivity is
 * opened with the email and uuid as extras.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class EmailSendCallback implements Response.Listener<ApiResponses> {

	private final EmailOneActivity activity;

	EmailSendCallback(EmailOneActivity activity) {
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
				JsonObject object = (JsonObject) response.resp;
				// uuid is set before the intent is built, since its value goes into the extras
				// below.
				activity.uuid = object.get("validateuuid").getAsString();
				Application.showShortToast(R.string.hint_get_code_success);
				Intent intent = new Intent(activity, EmailTwoActivity.class);
				intent.putExtra("email", activity.email);
				intent.putExtra("uuid", activity.uuid);
				activity.startActivity(intent);
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
