/*
 * Lets the user edit a profile signature and send it to the server. onCreate fills the input from
 * the "signature" intent extra, creates a progress dialog, and hooks the toolbar close button and
 * the save button to listener objects that hold this activity. submitSignature builds a
 * "user.profile.detail.post" request from the signature field and the current user id. The two
 * callback fields receive the reply or the error. Analytics for the "signature" page start in
 * onResume and end in onPause.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class ModifySignatureActivity extends Activity {

	EditText signatureInput;

	String signature;

	TextView saveButton;

	Dialog progressDialog;

	/**
	 * Both callbacks are created once with the activity, so every request sent from this screen
	 * reports to the same two instances.
	 */
	private Response.ErrorListener errorCallback = new SignatureFailureCallback(this);
	private Response.Listener<ApiResponses> responseCallback = new SignatureSuccessCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_modify_signature);

		signature = getIntent().getStringExtra("signature");

		saveButton = (TextView) findViewById(R.id.tv_toolbar_right);

		progressDialog = DialogUtil.createDefaultDialog((Context) this);

		signatureInput = (EditText) findViewById(R.id.et_modifysignatrue_report_reason);

		final TextView headerTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		headerTitle.setText(R.string.modify_signature_title);
		findViewById(R.id.ivbtn_toolbar_left).setOnClickListener(
				new SignatureCloseClickListener(this));

		// A null or empty extra leaves the input blank rather than setting empty text.
		if (!TextUtils.isEmpty(signature)) {
			signatureInput.setText(signature);

		}

		saveButton.setOnClickListener(new SignatureSubmitClickListener(this));
	}

	/**
	 * Sends whatever the signature field holds when it is called, not the EditText text, so an
	 * edited value must be copied into that field first. It is package-private so the listeners in
	 * this package can call it, and the reply arrives later through responseCallback or
	 * errorCallback.
	 */
	final void submitSignature() {
		Api api = new Api();
		api.name = "user.profile.detail.post";
		Parameter parameter = new Parameter();
		parameter.shortdesc = this.signature;
		parameter.userid = Application.getUserId();
		api.params = parameter;
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), responseCallback,
				errorCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsAgent.onPageStart("signature");
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		AnalyticsAgent.onPageEnd("signature");
		AnalyticsAgent.onPause(this);
	}
}
