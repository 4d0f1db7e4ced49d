package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * On a transport error, closes the dialog and unlocks the save button.
 */
class ModifyNicknameErrorCallback implements ErrorCallback {
    final ModifyNicknameActivity activity;

    ModifyNicknameErrorCallback(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        activity.loadingDialog.dismiss();
        activity.saveButton.setEnabled(true);
        Application.showShortToast(R.string.request_failed);
    }
}
