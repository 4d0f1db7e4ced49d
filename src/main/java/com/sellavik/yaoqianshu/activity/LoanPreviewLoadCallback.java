/*
 * Updates the preview's loan with amounts computed by the server. Submit is re-enabled and the
 * loading dialog dismissed before the result is checked, so every reply frees the screen. On 1000,
 * interestval, feeval, allowanceval and totalval are copied into repayableinterestval, feeval,
 * allowanceval and repayableval, and bindLoan is called. Any other non-1006 result shows the
 * server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanPreviewLoadCallback implements Response.Listener<ApiResponses> {
    final LoanPreviewActivity activity;

    LoanPreviewLoadCallback(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.submitButton.setEnabled(true);
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.google.gson.JsonObject info = response.resp.getAsJsonObject();
                activity.loan.repayableinterestval = info.get("interestval").getAsDouble();
                activity.loan.feeval = info.get("feeval").getAsDouble();
                activity.loan.allowanceval = info.get("allowanceval").getAsDouble();
                activity.loan.repayableval = info.get("totalval").getAsDouble();
                activity.bindLoan();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
