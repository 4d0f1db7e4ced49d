package com.sellavik.yaoqianshu.activity;

import com.b.a.b.g_2;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

/**
 * Handles the profile save reply. Only on success is the avatar URL loaded into the avatar view,
 * so the shown image follows the saved one.
 */
class SaveInfoCallback implements ResponseCallback<ApiResponses> {

	private final EditInformationActivity activity;

	SaveInfoCallback(EditInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.loadingDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showLoginExpired(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				g_2.a().a(activity.avatar, activity.avatarView, activity.displayOptions);
			} else {
				Application.showMessage(response.msg);
			}
		}
	}
}
