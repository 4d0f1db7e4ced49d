/*
 * Handles the reply to the loan submission. The loading dialog is hidden and submit is re-enabled
 * first. Then code 1000 closes ReleaseLoanActivity, batch result 1006 shows the agreement dialog
 * and any other code shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class ReleaseLoanCallback implements Response.Listener<ApiResponses> {
    final ReleaseLoanActivity activity;

    ReleaseLoanCallback(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                activity.finish();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
