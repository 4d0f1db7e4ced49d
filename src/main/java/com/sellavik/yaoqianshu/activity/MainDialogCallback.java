/*
 * Handles the reply that asks whether the main screen should pop a dialog. When the first reply
 * succeeds and its isTrigger field is 1, it stores triggerId under the "shareId" preference and
 * opens DialogActivity, passing displayType as "type". Result 1006 and failed replies do nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class MainDialogCallback implements Response.Listener<ApiResponses> {
    final MainActivity activity;

    MainDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result != 1006) {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                JsonObject dialogJson = resp.resp.getAsJsonObject();
                int displayType = dialogJson.get("displayType").getAsInt();
                // displayType is read before the trigger check, so it must be present even when
                // isTrigger is 0; otherwise get returns null and getAsInt throws.
                int isTrigger = dialogJson.get("isTrigger").getAsInt();
                if (isTrigger == 1) {
                    String triggerId = dialogJson.get("triggerId").getAsString();
                    PreferenceUtil.putString(activity, "shareId", triggerId);
                    Intent intent = new Intent(activity, DialogActivity.class);
                    intent.putExtra("type", displayType);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
