/*
 * Volley error listener for BillDetailActivity's requests: on any network failure it closes the
 * loading dialog and shows the connection error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class BillDetailFailHandler implements Response.ErrorListener {
	final BillDetailActivity activity;
	
	BillDetailFailHandler(BillDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		Application.showShortToast(R.string.msg_connection_error);
	}
	
}
