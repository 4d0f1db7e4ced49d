/*
 * Handles the reply to a bank card verification request for AddBankCardActivity. It first puts the
 * screen back to its idle state: the loading dialog is closed, the code timer is cancelled and its
 * onFinish run, and both buttons are enabled again. Envelope result 1006 then opens the agreement
 * dialog. Otherwise the first sub-response decides: 1000 shows a success toast and schedules
 * AddBankCardFinishTask, and any other result shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class AddBankCardVerifyCallback implements Response.Listener<ApiResponses> {
    final AddBankCardActivity activity;

    AddBankCardVerifyCallback(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        activity.activateCodeTimer.cancel();
        activity.activateCodeTimer.onFinish();
        activity.activateButton.setEnabled(true);
        activity.confirmCodeButton.setEnabled(true);
        // The 1006 check reads only the envelope, so resps is not read in that case.
        if(response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);
        if(apiResponse.result == 1000) {
            JsonObject json = (JsonObject)apiResponse.resp;
            json.get("verified").getAsInt();
            Application.showShortToast(R.string.account_bank_list_activate_success);
            // Handler() binds to the looper of the calling thread, so the finish task runs on that
            // thread after 3000 ms.
            new Handler().postDelayed(new AddBankCardFinishTask(this), 3000);
        }
        else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
