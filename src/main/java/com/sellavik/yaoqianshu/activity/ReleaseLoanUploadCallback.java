/*
 * Handles the raw reply of an attachment upload started from ReleaseLoanActivity. An empty body
 * counts as a failed upload. Otherwise the JSON is parsed as ApiResponses, and on code 1000 the
 * uploaded files are tagged, appended to activity.attachments and passed with the whole list to
 * submitLoan. Each failing path hides the loading dialog and re-enables submit; the code-1000 path
 * leaves both to the submission's own callbacks.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class ReleaseLoanUploadCallback implements UploadCallback {
    final ReleaseLoanActivity activity;

    ReleaseLoanUploadCallback(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String content) {
        if (TextUtils.isEmpty(content)) {
            activity.loadingDialog.dismiss();
            activity.submitButton.setEnabled(true);
            Application.showShortToast(R.string.upload_failed);
        } else {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // gson.fromJson throws on malformed JSON, and no exception is caught in this method.
            ApiResponses responses = gson.fromJson(content, ApiResponses.class);
            if (responses.result == 1006) {
                activity.loadingDialog.dismiss();
                activity.submitButton.setEnabled(true);
                DialogUtil.showAgreementDialog(activity);
            } else {
                ApiResponse response = responses.resps.get(0);
                if (response.result == 1000) {
                    // Each uploaded file gets type "img" and its name copied into orgfilename
                    // before it joins the existing attachments.
                    List<Attachment> attachments = gson.fromJson(((com.google.gson.JsonObject) response.resp).getAsJsonArray("files"), new AttachmentListTypeToken(this).getType());
                    for (Attachment attachment : attachments) {
                        attachment.type = "img";
                        attachment.orgfilename = attachment.name;
                    }
                    activity.attachments.addAll(attachments);
                    // The whole list, with the earlier attachments and the new uploads, is
                    // submitted at once.
                    activity.submitLoan(activity.attachments);
                } else {
                    Application.showShortToast(response.msg);
                    activity.loadingDialog.dismiss();
                    activity.submitButton.setEnabled(true);
                }
            }
        }
    }
}
