/*
 * Handles the reply to a loan detail action. A 1006 result shows the agreement dialog and leaves
 * rootView as it is. Any other result hides rootView first, then finishes the activity on 1000 or
 * shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanDetailCloseCallback implements Response.Listener<ApiResponses> {
    final LoanMyDetailActivity activity;

    LoanDetailCloseCallback(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            activity.rootView.setVisibility(View.GONE);
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                activity.finish();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
