package com.sellavik.yaoqianshu.wxapi;

import com.sellavik.yaoqianshu.entity.WeChatUser;
import com.sellavik.yaoqianshu.network.ResponseCallback;

class UserInfoCallback implements ResponseCallback<WeChatUser> {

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
