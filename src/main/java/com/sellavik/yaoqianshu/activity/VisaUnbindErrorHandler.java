package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class VisaUnbindErrorHandler implements Response.ErrorListener {
	final VisaUnbindClickListener clickHandler;

	VisaUnbindErrorHandler(VisaUnbindClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Closes the loading dialog and enables the button again so the unbind can be retried, then
		// shows the generic network error.
		clickHandler.bankDetailActivity.loadingDialog.dismiss();
		clickHandler.bankDetailActivity.infoButton.setEnabled(true);
		Application.showShortToast(R.string.error_network_failure);
	}
}
