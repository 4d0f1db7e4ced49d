/*
 * Handles the identity-number check in BindBankActivity. The dialog closes and the identify button
 * is re-enabled first; 1006 opens the agreement dialog, and other failures toast their message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankIdHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;
	
	BindBankIdHandler(BindBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		activity.identifyButton.setEnabled(true);
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				// The cached user gets the entered idNumber only after the server accepts it; then
				// the flipper advances and step two is marked.
				Application.getUser().idnumber = activity.idNumber;
				activity.flipper.showNext();
				activity.stepTwoIndicator.setSelected(true);
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
