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
		// Closes the loading dialog, ends both list indicators and gives back a failed later page's
		// number, then shows the generic network error.
		billActivity.loadingDialog.dismiss();
		billActivity.listView.stopRefresh();
		billActivity.listView.stopLoadMore();
		if (billActivity.pageNum != 0) {
			billActivity.pageNum--;
		}
		Application.showShortToast(R.string.error_network_failure);
	}
}
