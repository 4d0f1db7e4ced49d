package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Every ApiError shows the same network toast. The user's data and the list stay unchanged.
 */
class CreditAcquireErrorCallback implements ErrorCallback {
    final UserCreditAdapter adapter;

    CreditAcquireErrorCallback(UserCreditAdapter userCreditAdapter) {
        this.adapter = userCreditAdapter;
    }

    @Override
    public void onError(ApiError error) {
        Application.showShortToast(R.string.err_network);
    }
}
