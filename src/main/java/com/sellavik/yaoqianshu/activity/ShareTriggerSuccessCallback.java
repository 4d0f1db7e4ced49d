/*
 * Handles a share-trigger check on the loan detail screen. When the first response has result 1000
 * and isTrigger is 1, it saves triggerId under the shareId preference and opens DialogActivity
 * with displayType as its type extra. A batch result of 1006, and every other outcome, ends
 * silently with no dialog or toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class ShareTriggerSuccessCallback implements Response.Listener<ApiResponses> {
	
	final MyLoanDetailActivity activity;

	ShareTriggerSuccessCallback(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result == 1006) {
			return;
		}
		ApiResponse response = responses.resps.get(0);
		if (response.result == 1000) {
			JsonObject json = response.resp.getAsJsonObject();
			// Both displayType and isTrigger are read before the check, so the response must
			// contain both fields.
			int displayType = json.get("displayType").getAsInt();
			int isTrigger = json.get("isTrigger").getAsInt();
			if (isTrigger == 1) {
				PreferenceUtil.putString(activity, "shareId", json.get("triggerId").getAsString());
				Intent intent = new Intent(activity, DialogActivity.class);
				intent.putExtra("type", displayType);
				activity.startActivity(intent);
			}
		}
	}
}
