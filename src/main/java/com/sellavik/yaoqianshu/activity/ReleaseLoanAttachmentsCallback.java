/*
 * Loads a loan's existing attachments into ReleaseLoanActivity. On code 1000, the attachments
 * array replaces activity.attachments, or an empty list does when the field is missing or null.
 * The list is then added to the adapter and the count display is updated. Batch result 1006 shows
 * the agreement dialog, and other codes show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

import java.util.ArrayList;

class ReleaseLoanAttachmentsCallback implements Response.Listener<ApiResponses> {
    final ReleaseLoanActivity activity;

    ReleaseLoanAttachmentsCallback(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        activity.loadingDialog.dismiss();
        if (responses.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.google.gson.JsonObject resp = (com.google.gson.JsonObject) response.resp;
                if (!resp.has("attachments") || resp.get("attachments").isJsonNull()) {
                    activity.attachments = new ArrayList<>();
                } else {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    activity.attachments = gson.fromJson(resp.getAsJsonArray("attachments"), new AttachmentsTypeToken(this).getType());
                }
                // When sourceType is 1, the loan's loanid is blanked and its progress, main value
                // and bet count are zeroed, while the attachments just read are kept.
                if (activity.sourceType == 1) {
                    activity.loan.loanid = "";
                    activity.loan.loanprogress = 0;
                    activity.loan.loanedmainval = 0;
                    activity.loan.betcount = 0;
                }
                // The adapter receives the list now held in activity.attachments. The gallery
                // picker reads its size, and the upload callback appends to it.
                activity.adapter.addItems(activity.attachments);
                activity.updateAttachmentCount();
            } else {
                Application.showShortToast(response.msg);
            }
        }
    }
}
