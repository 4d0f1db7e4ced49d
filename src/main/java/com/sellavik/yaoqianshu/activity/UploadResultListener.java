/*
 * Handles the raw result string of the avatar upload for EditInformationActivity. The cropped
 * image file is deleted first whatever the outcome, and an empty result counts as a failed upload.
 * Otherwise the string is parsed with Gson into ApiResponses and, on success, the first uploaded
 * file's URL becomes avatar before loadProfile() runs.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.StorageUtils;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;

import java.util.List;

class UploadResultListener implements UploadCallback {

	private final EditInformationActivity activity;

	UploadResultListener(EditInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		StorageUtils.deleteFile(activity.cropImagePath);
		if (TextUtils.isEmpty(result)) {
			activity.loadingDialog.dismiss();
			Application.showShortToast(R.string.hint_upload_image_failed);
		} else {
			Gson gson = new Gson();
			ApiResponses responses = gson.fromJson(result, ApiResponses.class);
			if (responses.result == 1006) {
				DialogUtil.showAgreementDialog(activity);
			} else {
				ApiResponse response = responses.resps.get(0);
				if (response.result == 1000) {
					JsonObject object = (JsonObject) response.resp;
					List<Attachment> attachments = gson.fromJson(object.getAsJsonArray("files"), new FileListTypeToken(this).getType());
					activity.avatar = attachments.get(0).url;
					// The loading dialog is left shown on this path, while the empty-result and
					// failed-response paths dismiss it.
					activity.loadProfile();
				} else {
					Application.showShortToast(response.msg);
					activity.loadingDialog.dismiss();
				}
			}
		}
	}
}
