/*
 * Handles the reply to the code request sent from PhoneActivity. On code 1000 it stores the
 * returned validateuuid on the activity, starts the countdown button and shows a sent toast, so
 * the countdown runs only after the server has answered with that code. Batch result 1006 shows
 * the agreement dialog, and other codes show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class SendCodeCallback implements Response.Listener<ApiResponses> {
    final PhoneActivity activity;

    SendCodeCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                activity.uuid = ((com.google.gson.JsonObject) response.resp).get("validateuuid").getAsString();
                activity.countdownButton.start();
                Application.showShortToast(R.string.send_success);
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
