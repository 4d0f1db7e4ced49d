/*
 * Handles the WeChat user-info reply. It keeps the dialog shown and saves the user on the
 * activity, where WeChatLoginCallback later reads the avatar and nickname. Then it starts the
 * server login.
 */
package com.sellavik.yaoqianshu.wxapi;

import com.sellavik.yaoqianshu.entity.WeChatUser;
import com.android.volley.Response;

class UserInfoCallback implements Response.Listener<WeChatUser> {

    final WXEntryActivity activity;

    UserInfoCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(WeChatUser weChatUser) {
        activity.loadingDialog.show();
        activity.weChatUser = weChatUser;
        activity.loginWithWeChatUser(weChatUser);
    }
}
