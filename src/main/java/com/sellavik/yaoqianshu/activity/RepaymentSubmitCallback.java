/*
 * Handles the payment-submit response. payButton is re-enabled and rootView hidden first, on every
 * path; result 1006 then shows the agreement dialog, a first response of 1000 shows the success
 * toast and ends the screen, and any other first result shows its msg and leaves the screen open.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.android.volley.Response;

class RepaymentSubmitCallback implements Response.Listener<ApiResponses> {

    final RepaymentActivity activity;

    RepaymentSubmitCallback(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.payButton.setEnabled(true);
        activity.rootView.setVisibility(View.GONE);
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse firstResp = responses.resps.get(0);
            if (firstResp.result == 1000) {
                JsonObject submitObj = (JsonObject) firstResp.resp;
                Gson parser = new Gson();
                Application.showLongToast(R.string.payment_succeed);
                // RESULT_OK is set before finish so the screen that started this one receives it
                // in onActivityResult.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                Application.showShortToast(firstResp.msg);
            }
        }
    }
}
