package com.sellavik.yaoqianshu.activity;

import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankSendCodeHandler implements ResponseCallback<ApiResponses> {
	final BindBankActivity activity;

	BindBankSendCodeHandler(BindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		// The buttons and dialog are reset before the result check, on every outcome.
		activity.verifyButton.setEnabled(true);
		activity.sendCodeButton.setEnabled(true);
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				y json = (y) resp.resp;
				// The returned orderno replaces activity.orderNo before the phone code timer
				// starts.
				activity.orderNo = json.a("orderno").b();
				Application.showToast(R.string.msg_verify_sent);
				activity.phoneCodeTimer.start();
			} else {
				Application.showMessage(resp.msg);
			}
		}
	}
}
