package com.sellavik.yaoqianshu.activity;

import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

/**
 * Handles the deposit order reply. Buttons and dialog are reset before branching, so every reply,
 * including an expired login, leaves the screen usable.
 */
class DepositOrderCallback implements ResponseCallback<ApiResponses> {

	private final DepositActivity activity;

	DepositOrderCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.getCodeButton.setEnabled(true);
		activity.nextButton.setEnabled(true);
		activity.loadingDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showLoginExpired(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				y object = (y) response.resp;
				activity.orderNumber = object.a("orderno").b();
				Application.showShortToast(R.string.hint_get_code_success);
				// The countdown starts only on success; a failed reply leaves it idle.
				activity.countdownHelper.start();
			} else {
				Application.showMessage(response.msg);
			}
		}
	}
}
