package com.sellavik.yaoqianshu.wxapi;

import android.content.Intent;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.network.ResponseCallback;

class BindPhoneCallback implements ResponseCallback<ApiResponses> {

    final WXEntryActivity activity;

    BindPhoneCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        activity.countDownTimer.cancel();
        activity.countDownTimer.onFinish();

        if (response.result == 1006) {
            DialogUtil.showSessionExpired(activity);
            return;
        }
        ApiResponse checkResponse = response.resps.get(0);
        if (checkResponse.result == 1000) {
            if (checkResponse.resp.k().a("result").e() == 1) {
                ApiResponse authResponse = response.resps.get(1);
                if (authResponse.result == 1000) {
                    Application.setToken(((y) authResponse.resp).a("sessionkey").b());
                    User userInfo = new j().a(((y) authResponse.resp).a("user"), User.class);
                    Application.saveUserInfo(userInfo);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                } else {
                    Application.showShortToast(authResponse.msg);
                }
            } else {
                Application.showShortToast(2131034253);
            }
        } else {
            Application.showShortToast(checkResponse.msg);
        }
    }
}
