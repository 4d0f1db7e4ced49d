/*
 * Handles the server login made with the WeChat profile. On success it stores the session key,
 * then either saves the user and opens the main screen, or, when no phone is bound, starts the
 * phone screen for result with the social account id and WeChat details. A 1006 result opens the
 * agreement dialog; other failures show the server message.
 */
package com.sellavik.yaoqianshu.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.PhoneActivity;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;

class WeChatLoginCallback implements Response.Listener<ApiResponses> {
    final WXEntryActivity activity;

    WeChatLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);
        if (apiResponse.result == 1000) {
            // All three fields are read before branching, so the session key is set even when the
            // phone screen comes next.
            String accountId = ((JsonObject) apiResponse.resp).get("socialaccountid").getAsString();
            Application.setToken(((JsonObject) apiResponse.resp).get("sessionkey").getAsString());
            User user = new Gson().fromJson(((JsonObject) apiResponse.resp).get("user"), User.class);
            // A missing user object is treated the same as a user without a phone.
            if (user == null || TextUtils.isEmpty(user.phone)) {
                // no phone bound yet: ask for one
                Intent intent = new Intent(activity, PhoneActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("accountId", accountId);
                intent.putExtra("token", activity.accessToken);
                intent.putExtra("avatar", activity.weChatUser.headimgurl);
                intent.putExtra("nickname", activity.weChatUser.nickname);
                // WXEntryActivity.onActivityResult checks request code 1, and this activity stays
                // open meanwhile.
                activity.startActivityForResult(intent, 1);
            } else {
                Application.saveUserInfo(user);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
