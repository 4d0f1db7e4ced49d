/*
 * Loads the invest screen from a batched reply. It always hides the header and shows the agreement
 * dialog on 1006. Otherwise it parses the loan from the first response and binds it to the views.
 * The user in the second response is saved only after the loan succeeds, and a failure in either
 * one shows its server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanLoadCallback implements Response.Listener<ApiResponses> {
  final InvestActivity activity;

  LoanLoadCallback(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiResponses response) {
    activity.headerView.setVisibility(View.GONE);
    if (response.result == 1006) {
      DialogUtil.showAgreementDialog(activity);
    } else {
      ApiResponse resp = response.resps.get(0);
      if (resp.result == 1000) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // loan must be set before bindLoan runs, and later listeners such as OpenGuarantorListener
        // and ProgressUpdateRunnable read it too.
        activity.loan = gson.fromJson(resp.resp, Loan.class);
        activity.bindLoan();

        ApiResponse userResp = response.resps.get(1);
        if (userResp.result == 1000) {
          Application.saveUserInfo(gson.fromJson(userResp.resp, User.class));
        } else {
          Application.showShortToast(userResp.msg);
        }
      } else {
        Application.showShortToast(resp.msg);
      }
    }

  }
}
