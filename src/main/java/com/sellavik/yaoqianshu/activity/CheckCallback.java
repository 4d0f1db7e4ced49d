/*
 * Handles the batched reply to the phone update request sent from PhoneActivity. It first hides
 * the dialog, re-enables submit and resets the countdown. It then needs the first response to have
 * code 1000 and a result flag of 1 before it reads the second response. When the second response
 * also has code 1000, the activity's phone becomes the stored user phone, a success toast is shown
 * and the activity finishes without setting a result. Batch result 1006 shows the agreement
 * dialog, and other outcomes show the server message or the validation-failed toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class CheckCallback implements Response.Listener<ApiResponses> {
    final PhoneActivity activity;

    CheckCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        activity.countdownButton.cancel();
        activity.countdownButton.onFinish();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                int result = response.resp.getAsJsonObject().get("result").getAsInt();
                if (result == 1) {
                    // The second response is read only after both checks on the first response
                    // pass, and it is expected at index 1.
                    response = responses.resps.get(1);
                    if (response.result == 1000) {
                        Application.setUserPhone(activity.phone);
                        Application.showShortToast(R.string.modify_info_success);
                        Application.setUserPhone(activity.phone);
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
