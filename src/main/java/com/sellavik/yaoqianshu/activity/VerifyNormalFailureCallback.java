/*
 * Network error handler for ordinary identity submission: it hides the loading dialog, re-enables
 * the photo area and submit button, and shows a network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class VerifyNormalFailureCallback implements Response.ErrorListener {
	final VerifyNormalActivity activity;

	VerifyNormalFailureCallback(VerifyNormalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		activity.photoContainer.setEnabled(true);
		activity.submitButton.setEnabled(true);

		Application.showShortToast(R.string.network_error);
	}
}
