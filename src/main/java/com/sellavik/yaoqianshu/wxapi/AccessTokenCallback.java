package com.sellavik.yaoqianshu.wxapi;

import com.sellavik.yaoqianshu.entity.WeChat;
import com.sellavik.yaoqianshu.network.ResponseCallback;

class AccessTokenCallback implements ResponseCallback<WeChat> {

    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(WeChat weChat) {
        activity.loadingDialog.show();
        activity.accessToken = weChat.access_token;
        activity.requestUserInfo(weChat.access_token, weChat.openid);
    }
}
