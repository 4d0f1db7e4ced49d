/*
 * Handles the unbind reply. Unless the top-level result is 1006, it cancels the loading dialog,
 * re-enables the info button and reads the first sub-response. Result 1000 finishes the detail
 * screen with a success toast; other results toast the response's msg.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;

class VisaUnbindResponseHandler implements Response.Listener<ApiResponses> {
	final VisaUnbindClickListener clickHandler;

	VisaUnbindResponseHandler(VisaUnbindClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		// This branch only opens the agreement dialog and leaves the loading dialog and button as
		// they are.
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(clickHandler.bankDetailActivity);
		} else {
			clickHandler.bankDetailActivity.loadingDialog.cancel();
			clickHandler.bankDetailActivity.infoButton.setEnabled(true);
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				clickHandler.bankDetailActivity.finish();
				Application.showLongToast(R.string.message_unbind_success);
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
