package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * On a transport error, closes the loading dialog and shows a toast.
 */
class ModifyAreaErrorCallback implements ErrorCallback {
    final ModifyAreaActivity activity;

    ModifyAreaErrorCallback(ModifyAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.request_failed);
    }
}
