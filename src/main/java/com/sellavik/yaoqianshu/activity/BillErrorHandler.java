package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class BillErrorHandler implements Response.ErrorListener {
	final BillActivity billActivity;

	BillErrorHandler(BillActivity billActivity) {
		this.billActivity = billActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Closes the loading dialog, then shows the generic network error.
		billActivity.loadingDialog.dismiss();
		Application.showShortToast(R.string.error_network_failure);
	}
}
