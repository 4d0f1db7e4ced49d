/*
 * Volley error listener for the bank detail screen: on any failure it dismisses the loading dialog
 * and shows a short network-failure toast, without inspecting the error.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class BankDetailErrorHandler implements Response.ErrorListener {
	final BankDetailActivity bankDetailActivity;

	BankDetailErrorHandler(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		bankDetailActivity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network_failure);
	}
}
