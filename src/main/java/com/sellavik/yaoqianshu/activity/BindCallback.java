/*
 * Handles the batched reply to the bind request sent from PhoneActivity. It first hides the
 * loading dialog, re-enables submit and resets the countdown. It then needs the first response to
 * have code 1000 and a result flag of 1 before it reads the second response. When the second
 * response also has code 1000, its sessionkey and user are stored in Application and the activity
 * finishes with RESULT_OK. Batch result 1006 shows the agreement dialog, a flag other than 1 shows
 * the validation-failed toast, and any other code shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;

class BindCallback implements Response.Listener<ApiResponses> {
    final PhoneActivity activity;

    BindCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        // Cancelling the timer and then calling onFinish directly runs the button's
        // end-of-countdown handling at once, without waiting for the timer to expire.
        activity.countdownButton.cancel();
        activity.countdownButton.onFinish();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                int result = response.resp.getAsJsonObject().get("result").getAsInt();
                if (result == 1) {
                    // The second response is read only on this path, and the code expects it at
                    // index 1.
                    response = responses.resps.get(1);
                    if (response.result == 1000) {
                        // The token and the user both come from the same JSON object, and the
                        // token is stored first.
                        Application.setToken(((com.google.gson.JsonObject) response.resp).get("sessionkey").getAsString());
                        Application.saveUserInfo(new com.google.gson.Gson().fromJson(((com.google.gson.JsonObject) response.resp).get("user"), User.class));
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        Application.showShortToast(response.msg);
                    }
                } else {
                    Application.showShortToast(R.string.validation_failed);
                }
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
