/*
 * Handles the version-check reply on the main screen. When the first reply succeeds and its
 * isupdate is nonzero, the parsed Update is passed to showUpdateDialog. Result 1006, failed
 * replies and an isupdate of 0 are all ignored.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Update;
import com.android.volley.Response;

class MainUpdateCallback implements Response.Listener<ApiResponses> {
    final MainActivity activity;

    MainUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result != 1006) {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                Gson gson = new Gson();
                Update update = gson.fromJson(resp.resp, Update.class);
                if (update.isupdate != 0) {
                    activity.showUpdateDialog(update);
                }
            }
        }
    }
}
