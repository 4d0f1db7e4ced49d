package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

/**
 * Error path of the loan detail request: closes the loading dialog and shows the generic server
 * error toast.
 */
class MyLoanDetailFailListener implements ErrorCallback {
    final MyLoanDetailActivity activity;

    MyLoanDetailFailListener(MyLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError apiError) {
        activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.server_error);
    }
}
