/*
 * Handles the profile-save reply of EditInformationActivity: the loading dialog is dismissed
 * first, and on success the avatar URL set by UploadResultListener is shown in avatarView with the
 * activity's display options; failures toast the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class SaveInfoCallback implements Response.Listener<ApiResponses> {

	private final EditInformationActivity activity;

	SaveInfoCallback(EditInformationActivity activity) {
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
				ImageLoader.getInstance().displayImage(activity.avatar, activity.avatarView, activity.displayOptions);
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
