package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

/**
 * Closes the progress dialog on a failed request and shows a toast.
 */
class CreditLoanFailureCallback implements ErrorCallback {
	
	final MyCreditLoanActivity activity;
	
	CreditLoanFailureCallback(MyCreditLoanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(ApiError error) {
		activity.progressDialog.dismiss();
		Application.showShortToast(2131034551);
	}
}
