/*
 * Network-failure handler for DepositActivity requests: it hides the loading dialog, stops the
 * countdown and runs its finish step at once, re-enables both buttons and shows the network error
 * toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class DepositErrorCallback implements Response.ErrorListener {

	private final DepositActivity activity;

	DepositErrorCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.countdownHelper.cancel();
		activity.countdownHelper.onFinish();
		activity.getCodeButton.setEnabled(true);
		activity.nextButton.setEnabled(true);
		Application.showShortToast(R.string.error_network);
	}
}
