package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

/**
 * Shared by calc, profile and submit requests. Every failure closes the loading dialog and shows
 * the same connection toast.
 */
class LoanApplyErrorListener implements ErrorCallback {

    final LoanApplyFragment parent;

    LoanApplyErrorListener(LoanApplyFragment fragment) {
        this.parent = fragment;
    }


    @Override
    public void onError(ApiError error) {
        parent.loadingDialog.dismiss();
        Application.showShortToast(R.string.invalid_connection);
    }
}
