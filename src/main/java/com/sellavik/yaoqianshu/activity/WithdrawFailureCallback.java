/*
 * Network error handler for a cash withdrawal request that hides the loading dialog, re-enables
 * the submit button disabled at submission, and shows a network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class WithdrawFailureCallback implements Response.ErrorListener {
	final WithdrawCashActivity activity;

	WithdrawFailureCallback(WithdrawCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.submitButton.setEnabled(true);
		Application.showShortToast(R.string.network_error);
	}
}
