/*
 * Handles the repayment-detail response by hiding rootView, then reading the first response into a
 * Repayment and setting the activity's actionType, collecting repayment ids when the status is 1.
 * A top-level result of 1006 shows the agreement dialog instead, and a first response with any
 * result other than 1000 shows its msg as a toast. responses.resps must hold at least one entry on
 * the non-1006 path.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Repayment;
import com.sellavik.yaoqianshu.entity.RepaymentDetail;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.android.volley.Response;

import java.util.ArrayList;

class RepaymentDetailCallback implements Response.Listener<ApiResponses> {

    final RepaymentActivity activity;

    RepaymentDetailCallback(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // Hidden before any branch, so it goes away on every outcome, the agreement dialog
        // included.
        activity.rootView.setVisibility(View.GONE);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse firstResp = responses.resps.get(0);
            if (firstResp.result == 1000) {
                JsonObject detailObj = (JsonObject) firstResp.resp;
                Repayment repayment = new Gson().fromJson(detailObj, Repayment.class);
                // Statuses other than 1 and 2 change nothing, so actionType and repaymentIds keep
                // their previous values.
                if (repayment.repaymentstatus == 1) {
                    // A fresh list replaces any earlier one; null or empty details leave it empty
                    // while actionType still becomes 1.
                    activity.repaymentIds = new ArrayList<>();
                    if (repayment.repaymentdetails != null && repayment.repaymentdetails.size() > 0) {
                        for (RepaymentDetail detail : repayment.repaymentdetails) {
                            activity.repaymentIds.add(detail.repaymentsid);
                        }
                    }
                    activity.actionType = 1;
                } else if (repayment.repaymentstatus == 2) {
                    activity.actionType = 0;
                }
            } else {
                Application.showShortToast(firstResp.msg);
            }
        }
    }
}
