/*
 * Checks a loan detail reply for a trigger. It reads only a non-1006 result whose first response
 * is 1000. If isTrigger is 1, the triggerId string is saved under the shareId preference and
 * DialogActivity is started with displayType as its type extra. Every other reply is ignored
 * without a message.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class LoanDetailTriggerCallback implements Response.Listener<ApiResponses> {
    final LoanMyDetailActivity activity;

    LoanDetailTriggerCallback(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        if (responses.result != 1006) {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.google.gson.JsonObject info = response.resp.getAsJsonObject();
                int displayType = info.get("displayType").getAsInt();
                if (info.get("isTrigger").getAsInt() == 1) {
                    PreferenceUtil.putString(activity, "shareId", info.get("triggerId").getAsString());
                    Intent intent = new Intent(activity, DialogActivity.class);
                    intent.putExtra("type", displayType);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
