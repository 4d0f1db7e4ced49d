/*
 * Network error handler for the withdrawal progress list that hides the loading dialog, stops the
 * refresh and load-more states, and shows a network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class ProgressFailureCallback implements Response.ErrorListener {
	final WithdrawCashProgressActivity activity;

	ProgressFailureCallback(WithdrawCashProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();

		activity.noticeList.stopRefresh();
		activity.noticeList.stopLoadMore();
		// Undoes the page increment made by load-more so a retry asks for the same page; page 0 is
		// never decremented.
		if (activity.pageNum != 0) {
			activity.pageNum--;
		}
		Application.showShortToast(R.string.network_error);
	}
}
