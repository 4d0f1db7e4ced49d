/*
 * Volley error listener for the recharge limit screen. It only shows a short network-failure
 * toast, whatever the error, and touches no views or dialogs.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class BankRechargelimitErrorHandler implements Response.ErrorListener {
	final BankRechargelimitActivity rechargeLimitActivity;

	BankRechargelimitErrorHandler(BankRechargelimitActivity bankLimitActivity) {
		this.rechargeLimitActivity = bankLimitActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Application.showShortToast(R.string.error_network_failure);
	}
}
