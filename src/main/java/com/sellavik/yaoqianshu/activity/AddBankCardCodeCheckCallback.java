/*
 * Handles the batched reply to the bank card code check. Result 1006 on the batch unlocks the
 * screen and shows the agreement dialog. Otherwise the first inner reply decides the outcome: on
 * success the returned card id is stored and its info reloaded, and on failure the message is
 * shown and the screen unlocked.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

/**
 * Handles the reply to the bank card code check. The countdown is stopped on every reply,
 * including the relogin case.
 */
class AddBankCardCodeCheckCallback implements Response.Listener<ApiResponses> {
    final AddBankCardActivity activity;

    AddBankCardCodeCheckCallback(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // cancel() alone does not run the end-of-countdown handling. onFinish() is called straight
        // after so that handling runs now, not when the countdown would have ended.
        activity.phoneCodeTimer.cancel();
        activity.phoneCodeTimer.onFinish();
        // 1006 is checked on the outer batch before any inner reply is read.
        if (response.result == 1006) {
            activity.bindCodeCheckButton.setEnabled(true);
            activity.phoneCodeButton.setEnabled(true);
            activity.loadingDialog.dismiss();
            DialogUtil.showAgreementDialog(activity);
        } else {
            // Assumes resps has at least one entry. An empty list throws
            // IndexOutOfBoundsException.
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                // the "verified" value is read but not used
                ((JsonObject) resp.resp).get("verified").getAsInt();
                activity.actionReturn = ((JsonObject) resp.resp).get("actionret").getAsString();
                // actionret is the new card's visaid, which the info and activation requests send.
                activity.visaId = activity.actionReturn;
                // The order number is cleared before the card info is reloaded.
                activity.orderNo = null;
                // On this path the buttons and the loading dialog are not touched here, unlike the
                // other two branches, and loadVisaInfo is called with true.
                activity.loadVisaInfo(true);
            } else {
                Application.showShortToast(resp.msg);
                // Failure, like 1006, unlocks both buttons and closes the loading dialog.
                activity.bindCodeCheckButton.setEnabled(true);
                activity.phoneCodeButton.setEnabled(true);
                activity.loadingDialog.dismiss();
            }
        }
    }
}
