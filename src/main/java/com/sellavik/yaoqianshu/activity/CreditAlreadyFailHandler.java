package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class CreditAlreadyFailHandler implements Response.ErrorListener {
	final CreditAlreadyActivity activity;

	CreditAlreadyFailHandler(CreditAlreadyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// On network failure, closes the loading dialog and shows the connection error toast.
		activity.loadingDialog.dismiss();
		Application.showShortToast(R.string.msg_connection_error);
	}
}
