/*
 * Handles the reply to the code request on AddBankCardActivity. Both buttons come back on and the
 * loading dialog closes first. A top-level 1006 shows the agreement dialog; otherwise the first
 * entry decides.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class AddBankCardResponseCallback implements Response.Listener<ApiResponses> {

    final AddBankCardActivity activity;

    AddBankCardResponseCallback(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // Both buttons are re-enabled before any branch runs, so every reply, even a failed one,
        // leaves them usable.
        activity.activateButton.setEnabled(true);
        activity.confirmCodeButton.setEnabled(true);
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            // Only the first entry of resps is read, so the reply must carry at least one.
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                JsonObject resp = (JsonObject) response.resp;
                // On 1000 the order number is stored before the countdown starts.
                activity.orderNo = resp.get("orderno").getAsString();
                Application.showShortToast(R.string.activate_code_tip);
                activity.activateCodeTimer.start();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
