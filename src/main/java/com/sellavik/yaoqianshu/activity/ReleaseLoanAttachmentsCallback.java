package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.network.ResponseCallback;

import java.util.ArrayList;

class ReleaseLoanAttachmentsCallback implements ResponseCallback<ApiResponses> {
    final ReleaseLoanActivity activity;

    ReleaseLoanAttachmentsCallback(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showSessionExpired(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.a.a.y resp = (com.a.a.y) response.resp;
                // When the check on attachments holds, an empty list replaces any earlier
                // attachments.
                if (resp.a("attachments").j()) {
                    activity.attachments = new ArrayList<>();
                } else {
                    com.a.a.j gson = new com.a.a.j();
                    activity.attachments = gson.a(resp.b("attachments"), new AttachmentsTypeToken(this).b());
                }
                // sourceType 1 sets the loan id to an empty string and zeroes loanprogress,
                // loanedmainval and betcount on the loaded loan.
                if (activity.sourceType == 1) {
                    activity.loan.loanid = "";
                    activity.loan.loanprogress = 0;
                    activity.loan.loanedmainval = 0;
                    activity.loan.betcount = 0;
                }
                activity.adapter.addItems(activity.attachments);
                activity.updateAttachmentCount();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
