package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class GuarantorErrorCallback implements ErrorCallback {

	private final GuarantorActivity activity;

	GuarantorErrorCallback(GuarantorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		activity.refreshLayout.setRefreshing(false);
		// The load-more footer is shown only while loading is true, so it is hidden under the same
		// test.
		if (activity.loading) {
			activity.adapter.hideLoadMore();
		}
		activity.adapter.notifyDataChanged();
		Application.showShortToast(R.string.error_network);
	}
}
