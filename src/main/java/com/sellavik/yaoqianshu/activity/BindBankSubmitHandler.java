package com.sellavik.yaoqianshu.activity;

import com.a.a.y;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankSubmitHandler implements ResponseCallback<ApiResponses> {
	final BindBankActivity activity;

	BindBankSubmitHandler(BindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		// The bind code timer stops on every response.
		activity.bindCodeTimer.cancel();
		activity.bindCodeTimer.onFinish();

		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				((y) resp.resp).a("verified").e();
				activity.actionRet=((y) resp.resp).a("actionret").b();
				// orderNo is cleared after a successful submit, and the loading dialog stays open
				// on this path.
				activity.orderNo = null;
				activity.loadVisaInfo(true);
			} else {
				Application.showMessage(resp.msg);
				// Only failure re-enables submit and next and closes the dialog.
				activity.submitButton.setEnabled(true);
				activity.nextButton.setEnabled(true);
				activity.loadingDialog.dismiss();
			}
		}
	}
}
