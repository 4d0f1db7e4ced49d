/*
 * Reacts to a response for BillDetailActivity. Unless the batch result is 1006, the first inner
 * response is read, and only result 1000 is acted on. Its displayType and isTrigger fields are
 * both read as ints.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class BillDetailDialogHandler implements Response.Listener<ApiResponses> {
	final BillDetailActivity activity;
	
	BillDetailDialogHandler(BillDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		if (response.result != 1006) {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				JsonObject json = resp.resp.getAsJsonObject();
				int type = json.get("displayType").getAsInt();
				int isOpen=json.get("isTrigger").getAsInt();
				// Only isTrigger equal to 1 stores triggerId under the shareId preference and
				// starts DialogActivity with displayType as its type extra. Every other outcome,
				// including failures, does nothing and shows no toast.
				if (isOpen == 1) {
					PreferenceUtil.putString(activity, "shareId", json.get("triggerId").getAsString());
					Intent intent = new Intent(activity, DialogActivity.class);
					intent.putExtra("type", type);
					activity.startActivity(intent);
				}
			}
		}
	}
}
