/*
 * Runs the confirmed unbind of the card shown on BankDetailActivity. It shows the loading dialog,
 * closes the confirm dialog and sends one user.visa.unbinding.post call with the user id and the
 * activity's bankId. Replies go to VisaUnbindResponseHandler and failures to
 * VisaUnbindErrorHandler.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;

class VisaUnbindClickListener implements View.OnClickListener {
	final BankDetailActivity bankDetailActivity;
	final Dialog dialog;

	VisaUnbindClickListener(BankDetailActivity bankDetailActivity, Dialog dialog) {
		this.bankDetailActivity = bankDetailActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		bankDetailActivity.loadingDialog.show();
		dialog.dismiss();
		// The info button stays disabled until a handler enables it again, which blocks a second
		// unbind while this one is pending.
		bankDetailActivity.infoButton.setEnabled(false);
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.userid = Application.getUserId();
		p1.visaid = bankDetailActivity.bankId;
		api.params = p1;
		api.name = "user.visa.unbinding.post";
		Response.Listener<ApiResponses> responseHandler = new VisaUnbindResponseHandler(
				this);
		Response.ErrorListener errorHandler = new VisaUnbindErrorHandler(this);
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), responseHandler, errorHandler);
	}
}
