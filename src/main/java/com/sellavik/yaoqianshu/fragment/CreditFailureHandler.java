package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Shared failure path for FriendFragment requests. It closes loadingDialog and shows the generic
 * network failure toast.
 */
class CreditFailureHandler implements ErrorCallback {

    final FriendFragment fragment;

    CreditFailureHandler(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(ApiError error) {
        fragment.loadingDialog.dismiss();
        Application.showShortToast(R.string.network_request_fail_message);
    }
}
