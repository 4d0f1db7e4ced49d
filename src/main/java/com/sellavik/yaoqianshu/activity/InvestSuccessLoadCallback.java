/*
 * Handles the invest result reply for InvestSuccessActivity. Envelope result 1006 opens the
 * agreement dialog. Otherwise contentView is hidden, and sub-result 1000 parses the reply into
 * activity.invest and calls showDetail. Any other sub-result shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InvestSuccessLoadCallback implements Response.Listener<ApiResponses> {
    final InvestSuccessActivity activity;

    InvestSuccessLoadCallback(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if(response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
            return;
        }
        // contentView is hidden only after the 1006 check, so on that result it keeps its
        // visibility.
        activity.contentView.setVisibility(View.GONE);
        ApiResponse apiResponse = response.resps.get(0);
        if(apiResponse.result == 1000) {
            Gson gson = new Gson();
            // The invest is set before showDetail runs, because showDetail is what displays the
            // loaded invest.
            activity.invest = gson.fromJson(apiResponse.resp, Invest.class);
            activity.showDetail();
        }
        else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
