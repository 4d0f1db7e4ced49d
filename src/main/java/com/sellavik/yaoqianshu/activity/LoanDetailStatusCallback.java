/*
 * Checks a reply for LoanDetailActivity without changing any of its state. A top-level 1006 shows
 * the agreement dialog, and a first entry with any result other than 1000 shows its message;
 * success stays silent.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanDetailStatusCallback implements Response.Listener<ApiResponses> {

    final LoanDetailActivity activity;

    LoanDetailStatusCallback(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result != 1000) {
                Application.showShortToast(response.msg);
            }
        }
    }
}
