/*
 * Handles a failed signature save: hides the progress dialog, re-enables the save button that the
 * submit handler disabled, and shows a no-network toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;

class SignatureFailureCallback implements Response.ErrorListener {
	
	final ModifySignatureActivity activity;
	
	SignatureFailureCallback(ModifySignatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		activity.saveButton.setEnabled(true);
		Application.showShortToast(R.string.no_network);
	}
}
