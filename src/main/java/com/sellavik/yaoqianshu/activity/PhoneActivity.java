/*
 * Every click first reads the phone and checks it, so both buttons need a valid mobile number. The
 * send-code button posts a code request whose reply goes to SendCodeCallback. uuid is only read in
 * this class: submit waits until it is non-empty and sends it as validateuuid with the typed code.
 * The callbacks run against this activity, and phone, uuid, loadingDialog, submitButton and
 * countdownButton are package-visible for their use.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.Phone;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.CountdownButton;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * Binds (type 1, after a WeChat login without a phone) or changes (type 0, the default) the user's
 * phone with an SMS code. The code check and the action go in one batch, as in WXEntryActivity:
 * type 1 signs in with the phone and the WeChat account "accountId" (BindCallback sets RESULT_OK);
 * type 0 saves the phone on the profile (CheckCallback).
 */
public class PhoneActivity extends Activity implements View.OnClickListener {
	private int type;
	/**
	 * validateCode is read from the code field when submit is clicked and is sent by submit().
	 */
	private String accountId, validateCode;
	private EditText phoneInput, codeInput;
	private TextView sendCodeText;

	String phone, uuid;
	Dialog loadingDialog;
	View submitButton;
	CountdownButton countdownButton;

	/**
	 * One RequestErrorCallback instance serves both the code request and the submit.
	 */
	private Response.ErrorListener errorListener = new RequestErrorCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone);
		// Any type other than 1 takes the change-phone path, and that includes a missing extra.
		type = getIntent().getIntExtra("type", 0);
		accountId = getIntent().getStringExtra("accountId");

		loadingDialog = DialogUtil.createDefaultDialog(this);
		((TextView) findViewById(R.id.title)).setText(type == 1 ? R.string.bind_phone : R.string.modify_phone);
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		phoneInput = (EditText) findViewById(R.id.phoneEditText);
		codeInput = (EditText) findViewById(R.id.codeEditText);
		sendCodeText = (TextView) findViewById(R.id.sendCode);
		submitButton = findViewById(R.id.submitTextView);
		countdownButton = new CountdownButton(sendCodeText, getString(R.string.can_resend_code), R.string.resend_code, getResources().getColor(R.color.countdown_text_ticking), getResources().getColor(R.color.countdown_text_ready), getResources().getColor(R.color.countdown_bg_ticking), getResources().getColor(android.R.color.transparent));

		sendCodeText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		phone = phoneInput.getText().toString().trim();
		if (!MoneyFormatter.isMobileNumber(phone)) {
			Application.showShortToast(R.string.input_right_phone);
		} else if (v.getId() == R.id.sendCode) {
			loadingDialog.show();
			sendCode();
		} else {
			validateCode = codeInput.getText().toString();
			if (TextUtils.isEmpty(validateCode)) {
				Application.showShortToast(R.string.input_code);
			} else if (TextUtils.isEmpty(uuid)) {
				Application.showShortToast(R.string.get_login_code);
			} else {
				// The callbacks enable the button again whatever the reply.
				submitButton.setEnabled(false);
				loadingDialog.show();
				submit();
			}
		}
	}

	private void sendCode() {
		Api api = new Api();
		Parameter parameter = new Parameter();
		// validatetype 0 with the phone asks the server for a code.
		parameter.validatetype = String.valueOf(0);
		parameter.phone = phone;
		api.params = parameter;
		api.name = "system.validatecode.item.post";
		// The leading number passed to buildRequestBody matches how many Api objects follow it: 1
		// here, 2 in submit.
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new SendCodeCallback(this), errorListener);
	}

	private void submit() {
		Api api = new Api();
		Parameter parameter = new Parameter();
		parameter.validatecode = validateCode;
		parameter.validateuuid = uuid;
		parameter.device = phone;
		api.params = parameter;
		api.name = "system.validatecode.check.post";

		Api actionApi = new Api();
		Parameter parameter1 = new Parameter();
		if (type == 1) {
			// Signs in with the phone; socialaccountid ties the phone to the WeChat account.
			parameter1.actiontype = String.valueOf(1);
			Phone phoneObj = new Phone();
			phoneObj.phone = phone;
			parameter1.phoneaccountinfo = phoneObj;
			parameter1.socialaccountid = accountId;
			actionApi.name = "system.authentication.user.post";
			// Only the sign-in action sends the API version.
			actionApi.version = AppConfig.apiVersion;
		} else {
			// The profile update sends the current user id with the new phone.
			parameter1.userid = Application.getUserId();
			parameter1.phone = phone;
			actionApi.name = "user.profile.detail.post";
		}
		actionApi.params = parameter1;
		// The code check goes first and the action second in one body, and the type picks which
		// callback reads the reply.
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(2, api, actionApi), type == 1 ? new BindCallback(this) : new CheckCallback(this), errorListener);
	}
}
