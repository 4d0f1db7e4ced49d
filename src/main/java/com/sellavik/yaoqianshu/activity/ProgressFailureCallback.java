package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.f.ApiError;
import com.sellavik.yaoqianshu.f.ErrorCallback;

class ProgressFailureCallback implements ErrorCallback {
	final WithdrawCashProgressActivity activity;

	ProgressFailureCallback(WithdrawCashProgressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(ApiError error) {
		activity.loadingDialog.dismiss();

		// Both indicators stop because the failed request may have come from either refresh or
		// load-more.
		activity.noticeList.stopRefresh();
		activity.noticeList.stopLoadMore();
		Application.showShortToast(R.string.network_error);
	}
}
