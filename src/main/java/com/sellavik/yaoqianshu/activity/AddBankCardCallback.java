/*
 * Handles the add-bank-card reply for AddBankCardActivity. A 1006 result shows the agreement
 * dialog; otherwise the first inner response decides: on 1000 the entered ID number is copied onto
 * the application's user and bindVisa(true) runs, and any other result toasts the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class AddBankCardCallback implements Response.Listener<ApiResponses> {

	private final AddBankCardActivity activity;

	AddBankCardCallback(AddBankCardActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result == 1006) {
			activity.loadingDialog.dismiss();
			activity.bindButton.setEnabled(true);
			DialogUtil.showAgreementDialog(activity);
		} else {
			// The dialog and button are reset on every reply.
			activity.loadingDialog.dismiss();
			activity.bindButton.setEnabled(true);
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				// Shown and disabled again right after the reset, so the bindVisa step starts with
				// the loading state on.
				activity.loadingDialog.show();
				activity.bindButton.setEnabled(false);
				Application.getUser().idnumber = activity.idNumber;
				activity.bindVisa(true);
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
