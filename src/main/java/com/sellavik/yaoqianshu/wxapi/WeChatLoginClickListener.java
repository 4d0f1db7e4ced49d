/*
 * Starts WeChat login. When the WeChat app is installed, it sends an auth request with the
 * userinfo scope, and the reply reaches WXEntryActivity.onResp. Otherwise it shows a long toast
 * and sends nothing.
 */
package com.sellavik.yaoqianshu.wxapi;

import android.view.View;

import com.tencent.mm.sdk.openapi.SendAuth;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;

class WeChatLoginClickListener implements View.OnClickListener {
    final WXEntryActivity activity;

    WeChatLoginClickListener(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            activity.wxApi.sendReq(req);
        } else {
            Application.showLongToast(R.string.no_we_chat);
        }
    }
}
