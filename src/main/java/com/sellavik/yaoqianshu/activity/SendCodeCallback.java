package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.network.ResponseCallback;

class SendCodeCallback implements ResponseCallback<ApiResponses> {
    final PhoneActivity activity;

    SendCodeCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showSessionExpired(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                // validateuuid from the response is kept on the activity as uuid. The countdown
                // starts only after the server returns 1000.
                activity.uuid = ((com.a.a.y) response.resp).a("validateuuid").b();
                activity.countdownButton.start();
                Application.showShortToast(R.string.send_success);
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
