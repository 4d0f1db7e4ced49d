package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Every request error gets the same fixed toast. Neither the error nor the adapter is read.
 */
class RequestErrorCallback implements ErrorCallback {

    final CreditorAdapter2 adapter;

    RequestErrorCallback(CreditorAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(ApiError error) {
        Application.showShortToast(R.string.login_get_data_fail);
    }

}
