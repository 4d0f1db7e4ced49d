/*
 * Handles the reply to the verification-code request. On success it stores the returned
 * validateuuid, starts the resend countdown and confirms with a toast; otherwise it shows the
 * server message.
 */
package com.sellavik.yaoqianshu.wxapi;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class ValidateCodeCallback implements Response.Listener<ApiResponses> {
    final WXEntryActivity activity;

    ValidateCodeCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        // A 1006 result opens the agreement dialog instead.
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);
        if (apiResponse.result == 1000) {
            // Login stays blocked until this is set, because onClick checks validateUuid before
            // calling bindPhone, which sends it along with the code.
            activity.validateUuid = ((JsonObject) apiResponse.resp).get("validateuuid").getAsString();
            activity.countDownTimer.start();
            Application.showShortToast(R.string.send_code_success);
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
