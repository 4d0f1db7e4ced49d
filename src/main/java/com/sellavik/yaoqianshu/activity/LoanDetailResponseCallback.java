/*
 * Fills LoanDetailActivity from the loan detail reply. A top-level 1006 shows the agreement
 * dialog. Otherwise rootView is hidden, and on a first-entry result of 1000 Gson parses the entry
 * into a Loan, which bindLoanData then shows. Other results show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanDetailResponseCallback implements Response.Listener<ApiResponses> {

    final LoanDetailActivity activity;

    LoanDetailResponseCallback(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // On 1006 rootView keeps its current visibility, unlike in every other branch.
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            activity.rootView.setVisibility(View.GONE);
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                Gson jsonParser = new Gson();
                activity.loan = jsonParser.fromJson(response.resp, Loan.class);
                activity.bindLoanData();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
