/*
 * Handles the raw upload reply on the loan preview screen. On success it turns the returned files
 * into image attachments, appends them to the activity's list and goes on to submit the loan with
 * the whole list. On an empty reply, result 1006 or a failed call, it puts the pending attachments
 * back into the list, closes the loading dialog and re-enables submit, then shows a toast or the
 * agreement dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.List;

class LoanPreviewQueryCallback implements UploadCallback {
    final LoanPreviewActivity activity;

    LoanPreviewQueryCallback(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        // An empty or null string counts as a failed upload, and pendingAttachments are merged
        // back into attachments, as on every failure branch.
        if (TextUtils.isEmpty(response)) {
            activity.attachments.addAll(activity.pendingAttachments);
            activity.loadingDialog.dismiss();
            activity.submitButton.setEnabled(true);
            Application.showShortToast(R.string.upload_failure);
        } else {
            Gson gson = new Gson();
            ApiResponses responses = gson.fromJson(response, ApiResponses.class);
            if (responses.result == 1006) {
                activity.attachments.addAll(activity.pendingAttachments);
                activity.loadingDialog.dismiss();
                activity.submitButton.setEnabled(true);
                DialogUtil.showAgreementDialog(activity);
            } else {
                // Only the first entry of resps is read; an empty list makes get(0) throw.
                ApiResponse resp = responses.resps.get(0);
                if (resp.result == 1000) {
                    JsonObject json = (JsonObject) resp.resp;
                    List<Attachment> attachments = gson.fromJson(json.getAsJsonArray("files"), new LoanPreviewFilesType(LoanPreviewQueryCallback.this).getType());
                    // Each uploaded file is marked as "img" and its name is copied to orgfilename
                    // before it is merged.
                    for (Attachment attachment : attachments) {
                        attachment.type = "img";
                        attachment.orgfilename = attachment.name;
                    }

                    activity.attachments.addAll(attachments);
                    // The loading dialog stays open and submit stays disabled on this path;
                    // nothing here restores them.
                    activity.submitLoan(activity.attachments);
                } else {
                    activity.attachments.addAll(activity.pendingAttachments);
                    Application.showShortToast(resp.msg);
                    activity.loadingDialog.dismiss();
                    activity.submitButton.setEnabled(true);
                }
            }
        }
    }
}
