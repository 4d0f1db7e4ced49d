/*
 * Handles the WeChat access-token reply. It keeps the loading dialog shown, stores the token on
 * the activity and then requests user info with that token and openid.
 */
package com.sellavik.yaoqianshu.wxapi;

import com.sellavik.yaoqianshu.entity.WeChat;
import com.android.volley.Response;

class AccessTokenCallback implements Response.Listener<WeChat> {

    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(WeChat weChat) {
        activity.loadingDialog.show();
        // The token is stored first because loginWithWeChatUser and the phone screen read it
        // later.
        activity.accessToken = weChat.access_token;
        activity.requestUserInfo(weChat.access_token, weChat.openid);
    }
}
