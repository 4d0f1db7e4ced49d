/*
 * Handles the reply to the loan submission. Every reply first closes the loading dialog and
 * re-enables submit. On success it parses the loan, shows a toast, closes the preview and opens
 * MainActivity with the loan. Result 1006 opens the agreement dialog, and other failures show the
 * server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanPreviewSubmitCallback implements Response.Listener<ApiResponses> {
    final LoanPreviewActivity activity;

    LoanPreviewSubmitCallback(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        activity.submitButton.setEnabled(true);
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                Gson gson = new Gson();
                activity.loan = gson.fromJson(resp.resp, Loan.class);
                Application.showShortToast(R.string.loan_submit_success);
                // finish() only queues the close, so the startActivity call below still runs from
                // this context.
                activity.finish();
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity receives type 4 and the parsed loan as extras; the loan is also
                // kept in the activity's loan field.
                intent.putExtra("type", 4);
                intent.putExtra("loan", activity.loan);
                activity.startActivity(intent);
            } else {
                Application.showShortToast(resp.msg);
            }
        }
    }
}
