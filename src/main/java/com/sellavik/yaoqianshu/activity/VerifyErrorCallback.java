/*
 * Network-failure handler for the code check of EmailTwoActivity: hides the loading dialog,
 * re-enables the submit view disabled by CodeSubmitClickListener and shows the network error
 * toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class VerifyErrorCallback implements Response.ErrorListener {

	private final EmailTwoActivity activity;

	VerifyErrorCallback(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.submitView.setEnabled(true);
		Application.showShortToast(R.string.error_network);
	}
}
