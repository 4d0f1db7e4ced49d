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
		// On network failure, closes the loading dialog, ends both list indicators, gives back a failed
		// later page's number and shows the connection error toast.
		activity.loadingDialog.dismiss();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if (activity.pageNum != 0) {
			activity.pageNum--;
		}
		Application.showShortToast(R.string.msg_connection_error);
	}
}
