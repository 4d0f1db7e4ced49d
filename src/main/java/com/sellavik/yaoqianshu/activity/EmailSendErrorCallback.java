/*
 * Network-failure handler for the email code request: it hides the loading dialog, re-enables the
 * submit view disabled by EmailSendClickListener and shows the network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class EmailSendErrorCallback implements Response.ErrorListener {

	private final EmailOneActivity activity;

	EmailSendErrorCallback(EmailOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.submitView.setEnabled(true);
		Application.showShortToast(R.string.error_network);
	}
}
