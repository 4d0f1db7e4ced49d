package com.sellavik.yaoqianshu.activity;

import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankCodeHandler implements ResponseCallback<ApiResponses> {
	final BindBankActivity activity;
	final boolean advance;

	BindBankCodeHandler(BindBankActivity activity, boolean advance) {
		this.activity = activity;
		this.advance = advance;
	}

	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		// Buttons are re-enabled before branching, whatever the result.
		activity.sendCodeButton.setEnabled(true);
		activity.bindCodeButton.setEnabled(true);
		activity.nextButton.setEnabled(true);
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				y json = (y) resp.resp;
				activity.orderNo = json.a("orderno").b();
				// advance moves to step 1; without it the screen stays on the current page.
				if (advance) {
					activity.step = 1;
					activity.stepOneView.setSelected(true);
					activity.flipper.showNext();
				}
				activity.bindCodeTimer.start();
				Application.showToast(R.string.msg_verify_sent);
			} else if (resp.result == 1009) {
				activity.finish();
			} else {
				activity.showConfirmDialog();
			}
		}
	}
}
