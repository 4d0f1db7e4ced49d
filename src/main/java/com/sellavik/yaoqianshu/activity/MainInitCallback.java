/*
 * Handles the batched startup reply of the main screen, whose resps hold notices, user and config
 * in that order. It saves the reply timestamp, the new notice count and badge, the user, and the
 * config JSON. Each step runs only when the step before it succeeded. Result 1006 shows the
 * agreement dialog instead.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class MainInitCallback implements Response.Listener<ApiResponses> {
    final MainActivity activity;

    MainInitCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                PreferenceUtil.putString(activity, "updateTime", response.timestamp);
                JsonObject notifyJson = resp.resp.getAsJsonObject();
                int noticeCount = notifyJson.get("newnoticecount").getAsInt();
                // A zero count stores nothing, so the saved noticeCount and the badge keep their
                // earlier values.
                if (noticeCount > 0) {
                    PreferenceUtil.putInt(activity, "noticeCount", noticeCount);
                    activity.updateNoticeBadge(noticeCount);
                }
                // Reading indexes 1 and 2 assumes the batch holds three replies; fewer makes get
                // throw.
                ApiResponse userResp = response.resps.get(1);
                if (userResp.result == 1000) {
                    User user = new Gson().fromJson(userResp.resp, User.class);
                    Application.saveUserInfo(user);
                    ApiResponse configResp = response.resps.get(2);
                    if (configResp.result == 1000) {
                        PreferenceUtil.putString(activity, "config", configResp.resp.toString());
                        int requestTimeout = Integer.parseInt(MoneyFormatter.getConfigValue(activity, R.string.request_timeout));
                        // Derived from the request_timeout config value: a value of 9 gives (9 +
                        // 1) * 1000 = 10000. A non-numeric value makes parseInt throw.
                        AppConfig.appVersionCode = (requestTimeout + 1) * 1000;
                    }
                }
            }
        }
    }
}
