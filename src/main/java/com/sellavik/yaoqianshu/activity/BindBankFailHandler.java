/*
 * Shared Volley error listener for BindBankActivity's requests. It shows the connection error
 * toast, closes the loading dialog and re-enables every send, next and unbind control, whichever
 * request failed.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class BindBankFailHandler implements Response.ErrorListener {
	final BindBankActivity activity;
	
	BindBankFailHandler(BindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Application.showShortToast(R.string.msg_connection_error);
		activity.loadingDialog.dismiss();
		activity.sendActivateCodeView.setEnabled(true);
		activity.sendBindCodeView.setEnabled(true);
		activity.nextButton.setEnabled(true);
		activity.confirmUnbindButton.setEnabled(true);
		// For each countdown, cancel stops it and the direct onFinish call runs its end-of-count
		// handling at once, so neither waits out its remaining time.
		activity.bindCountdown.cancel();
		activity.bindCountdown.onFinish();
		activity.activateCountdown.cancel();
		activity.activateCountdown.onFinish();
	}
}
