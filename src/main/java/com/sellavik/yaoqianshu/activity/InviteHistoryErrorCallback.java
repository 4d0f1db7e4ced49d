package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.network.ApiError;
import com.sellavik.yaoqianshu.network.ErrorCallback;

class InviteHistoryErrorCallback implements ErrorCallback {

    final InviteHistoryActivity activity;

    InviteHistoryErrorCallback(InviteHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiError error) {
        // On failure every loading state is cleared, the dialog and both list spinners, so the
        // user can retry.
        activity.loadingDialog.dismiss();
        activity.inviteList.stopRefresh();
        activity.inviteList.stopLoadMore();
        Application.showShortToast(R.string.error_network);
    }
}
