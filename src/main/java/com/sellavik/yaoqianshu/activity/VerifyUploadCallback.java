/*
 * Handles the raw text returned by a photo upload. On each failure path it closes the loading
 * dialog and re-enables photoContainer and submitButton so the user can retry; on success it fills
 * the activity's attachments from the returned files and calls submitIdentify, leaving the dialog
 * open and the controls disabled.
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

class VerifyUploadCallback implements UploadCallback {

    final VerifyNormalActivity activity;

    VerifyUploadCallback(VerifyNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // An empty or null result is reported as needing at least one photo.
        if (TextUtils.isEmpty(result)) {
            activity.loadingDialog.dismiss();
            activity.photoContainer.setEnabled(true);
            activity.submitButton.setEnabled(true);
            Application.showShortToast(R.string.at_least_one_photo);
        } else {
            Gson parser = new Gson();
            // The raw string is parsed here into the same ApiResponses shape the other callbacks
            // receive.
            ApiResponses responses = parser.fromJson(result, ApiResponses.class);
            if (responses.result == 1006) {
                activity.loadingDialog.dismiss();
                activity.photoContainer.setEnabled(true);
                activity.submitButton.setEnabled(true);
                DialogUtil.showAgreementDialog(activity);
            } else {
                ApiResponse firstResp = responses.resps.get(0);
                if (firstResp.result == 1000) {
                    JsonObject attachmentArrayObj = (JsonObject) firstResp.resp;
                    activity.attachments =
                            parser.fromJson(attachmentArrayObj.getAsJsonArray("files"),
                                    new VerifyAttachmentTypeToken(this).getType());
                    // Each parsed attachment is marked as an image and given its name as
                    // orgfilename before submitIdentify runs.
                    for (Attachment attachment : activity.attachments) {
                        attachment.type = "img";
                        attachment.orgfilename = attachment.name;
                    }
                    activity.submitIdentify();
                } else {
                    Application.showShortToast(firstResp.msg);
                    activity.loadingDialog.dismiss();
                    activity.photoContainer.setEnabled(true);
                    activity.submitButton.setEnabled(true);
                }
            }
        }
    }
}
