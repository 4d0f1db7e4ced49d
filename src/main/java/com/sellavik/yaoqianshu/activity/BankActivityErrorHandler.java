/*
 * Volley error listener for the bank screen: on any failed request it dismisses that screen's
 * loading dialog, then shows a short network-failure toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class BankActivityErrorHandler implements Response.ErrorListener {
	final BankActivity bankActivity;

	BankActivityErrorHandler(BankActivity bankActivity) {
		this.bankActivity = bankActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		bankActivity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network_failure);
	}
}
