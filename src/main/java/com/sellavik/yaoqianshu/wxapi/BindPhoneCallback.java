/*
 * Handles the batched reply sent by bindPhone, where the first entry is the code check and the
 * second is the phone-account authentication. The session key and user are stored, and the main
 * screen opened, only when both entries return 1000 and the check's inner result is 1. Any other
 * outcome shows a toast and leaves the activity open.
 */
package com.sellavik.yaoqianshu.wxapi;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;

class BindPhoneCallback implements Response.Listener<ApiResponses> {

    final WXEntryActivity activity;

    BindPhoneCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        // The countdown is stopped and onFinish is run at once, so its finish handling happens now
        // rather than at expiry, whatever the outcome below.
        activity.countDownTimer.cancel();
        activity.countDownTimer.onFinish();

        // A 1006 result on the whole batch opens the agreement dialog and skips both entries.
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        ApiResponse checkResponse = response.resps.get(0);
        if (checkResponse.result == 1000) {
            if (checkResponse.resp.getAsJsonObject().get("result").getAsInt() == 1) {
                // Index 1 matches the second Api passed to buildRequestBody(2, api, userApi).
                ApiResponse authResponse = response.resps.get(1);
                if (authResponse.result == 1000) {
                    Application.setToken(((JsonObject) authResponse.resp).get("sessionkey").getAsString());
                    User userInfo = new Gson().fromJson(((JsonObject) authResponse.resp).get("user"), User.class);
                    Application.saveUserInfo(userInfo);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    Application.showShortToast(authResponse.msg);
                }
            } else {
                Application.showShortToast(R.string.code_error);
            }
        } else {
            Application.showShortToast(checkResponse.msg);
        }
    }
}
