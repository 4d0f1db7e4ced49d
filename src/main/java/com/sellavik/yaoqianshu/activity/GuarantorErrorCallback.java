package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class GuarantorErrorCallback implements Response.ErrorListener {

	private final GuarantorActivity activity;

	GuarantorErrorCallback(GuarantorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.refreshLayout.setRefreshing(false);
		// The load-more footer is shown only while hasMore is true, so it is hidden under the same
		// test.
		if (activity.hasMore) {
			activity.adapter.removeLoadingFooter();
		}
		activity.adapter.finishLoading();
		Application.showShortToast(R.string.error_network);
	}
}
