package com.sellavik.yaoqianshu.activity;

import android.os.Handler;

import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankVerifyHandler implements ResponseCallback<ApiResponses> {
	final BindBankActivity activity;
	
	BindBankVerifyHandler(BindBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		// The dialog, the timer and both buttons are reset before the result check, so they
		// recover on every outcome.
		activity.loadingDialog.dismiss();
		activity.phoneCodeTimer.cancel();
		activity.phoneCodeTimer.onFinish();
		activity.verifyButton.setEnabled(true);
		activity.sendCodeButton.setEnabled(true);
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				y json = (y) resp.resp;
				json.a("verified").e();
				Application.showTip(R.string.msg_verify_code_wrong);
				Handler handler = new Handler();
				// On success the activity closes 3000 ms later through BindBankFinishTask.
				handler.postDelayed(new BindBankFinishTask(this), 3000);
			} else {
				Application.showMessage(resp.msg);
			}
		}
	}
}
