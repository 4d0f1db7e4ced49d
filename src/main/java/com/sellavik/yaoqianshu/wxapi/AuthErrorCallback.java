package com.sellavik.yaoqianshu.wxapi;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class AuthErrorCallback implements ErrorCallback {
    final WXEntryActivity activity;

    AuthErrorCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        Application.showShortToast(2131034551);
    }
}
