/*
 * Handles the response to DepositActivity's request. It first restores the UI by dismissing the
 * dialog, ending the countdown and re-enabling both buttons. A 1006 envelope then opens the
 * agreement dialog. Result 1000 shows the bankCardSuccess toast and closes the screen, and any
 * other result shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class DepositResultCallback implements Response.Listener<ApiResponses> {
    final DepositActivity activity;

    DepositResultCallback(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onResponse(ApiResponses apiResponses) {
        this.activity.loadingDialog.dismiss();
        // cancel stops the countdown and onFinish is then called directly so its end-of-countdown
        // work happens now.
        this.activity.countdownHelper.cancel();
        this.activity.countdownHelper.onFinish();
        // Re-enabled before the result is examined, so every outcome, including 1006, leaves both
        // buttons usable.
        this.activity.getCodeButton.setEnabled(true);
        this.activity.nextButton.setEnabled(true);
        if (apiResponses.result == 1006) {
            DialogUtil.showAgreementDialog(this.activity);
            return;
        }
        // get(0) needs resps to hold at least one entry.
        ApiResponse apiResponse = apiResponses.resps.get(0);
        if (apiResponse.result == 1000) {
            // the "verified" flag is read but its value is not used
            ((com.google.gson.JsonObject) apiResponse.resp).get("verified").getAsInt();
            Application.showLongToast(R.string.bankCardSuccess);
            // Only the 1000 path closes DepositActivity; every other path stays on the screen so
            // the user can retry.
            this.activity.finish();
            return;
        }
        Application.showShortToast(apiResponse.msg);
    }
}
