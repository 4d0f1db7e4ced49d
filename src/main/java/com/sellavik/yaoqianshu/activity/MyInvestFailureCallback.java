package com.sellavik.yaoqianshu.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Closes the progress dialog on a failed request and shows a toast.
 */
class MyInvestFailureCallback implements Response.ErrorListener {
	
	final MyInvestActivity activity;
	
	MyInvestFailureCallback(MyInvestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		Application.showShortToast(2131034551);
	}
}
