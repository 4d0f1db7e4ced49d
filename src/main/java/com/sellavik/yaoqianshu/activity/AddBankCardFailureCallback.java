/*
 * Handles a failed network request on the add-bank-card screen: shows a no-network toast and
 * returns all four buttons and both code timers to their idle state.
 */
package com.sellavik.yaoqianshu.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;

class AddBankCardFailureCallback implements Response.ErrorListener {
	
	final AddBankCardActivity activity;
	
	AddBankCardFailureCallback(AddBankCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Application.showShortToast(R.string.no_network);
		// The four buttons are re-enabled so whichever step failed can be tried again.
		activity.bindCodeCheckButton.setEnabled(true);
		activity.queryCardButton.setEnabled(true);
		activity.phoneCodeButton.setEnabled(true);
		activity.activateButton.setEnabled(true);
		// cancel only stops a countdown, so onFinish is then called directly to run each timer's
		// end-of-countdown handling at once.
		activity.phoneCodeTimer.cancel();
		activity.phoneCodeTimer.onFinish();
		activity.activateCodeTimer.cancel();
		activity.activateCodeTimer.onFinish();
	}
}
