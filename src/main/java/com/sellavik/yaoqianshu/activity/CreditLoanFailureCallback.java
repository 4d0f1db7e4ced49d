/*
 * Handles a failed credit loan page request: hides the progress dialog, ends any refresh or
 * load-more animation and shows a no-network toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;

class CreditLoanFailureCallback implements Response.ErrorListener {
	
	final MyCreditLoanActivity activity;
	
	CreditLoanFailureCallback(MyCreditLoanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		// Undoes the load-more increment, so a failed request for page 2 leaves pageIndex at 1 and
		// the next load-more asks for page 2 again; page 0 stays at 0.
		if (activity.pageIndex != 0) {
			activity.pageIndex--;
		}
		Application.showShortToast(R.string.no_network);
	}
}
