/*
 * Network-failure handler for the profile save: hides EditInformationActivity's loading dialog and
 * shows the network error toast, leaving the avatar view unchanged.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class SaveInfoErrorCallback implements Response.ErrorListener {

	private final EditInformationActivity activity;

	SaveInfoErrorCallback(EditInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network);
	}
}
