package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class BillDetailFailHandler implements ErrorCallback {
	final BillDetailActivity activity;
	
	BillDetailFailHandler(BillDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * On network failure, closes the loading dialog and shows the connection error toast.
	 */
	@Override
	public void onFailure(ApiError error) {
		activity.loadingDialog.dismiss();
		Application.showToast(R.string.msg_connection_error);
	}
	
}
