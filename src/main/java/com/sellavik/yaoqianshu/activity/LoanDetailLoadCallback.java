/*
 * Loads the loan shown on the detail screen. A 1006 result shows the agreement dialog without
 * hiding rootView. Otherwise rootView is hidden, and a 1000 result is parsed into activity.loan
 * before bindLoan is called. Any other result shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanDetailLoadCallback implements Response.Listener<ApiResponses> {
    final LoanMyDetailActivity activity;

    LoanDetailLoadCallback(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            activity.rootView.setVisibility(View.GONE);
            // Only the first per-request response is read.
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                activity.loan = gson.fromJson(response.resp, Loan.class);
                activity.bindLoan();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
