package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.api.ResponseCallback;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanPreviewLoadCallback implements ResponseCallback<ApiResponses> {
    final LoanPreviewActivity activity;

    LoanPreviewLoadCallback(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponses responses) {
        // The button and dialog are reset before any result is checked, so every reply, including
        // 1006, unlocks the form.
        activity.submitButton.setEnabled(true);
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showLoginExpired(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.a.a.y info = response.resp.k();
                // Only these four amounts are replaced from the reply, and bindLoan then displays
                // them.
                activity.loan.repayableinterestval = info.a("interestval").c();
                activity.loan.feeval = info.a("feeval").c();
                activity.loan.allowanceval = info.a("allowanceval").c();
                activity.loan.repayableval = info.a("totalval").c();
                activity.bindLoan();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
