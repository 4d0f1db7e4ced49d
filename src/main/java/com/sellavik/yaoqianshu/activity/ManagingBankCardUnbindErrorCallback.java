package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Transport errors only show a toast. No screen state is changed.
 */
class ManagingBankCardUnbindErrorCallback implements ErrorCallback {
    final ManagingBankCardUnbindListener parent;

    ManagingBankCardUnbindErrorCallback(ManagingBankCardUnbindListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(ApiError error) {
        Application.showShortToast(R.string.request_failed);
    }
}
