/*
 * Edits the user's nickname. The field is prefilled from the "nickname" extra, and
 * NicknameSubmitClickListener handles the save button. submitNickname posts the nickname field
 * with the user id as a profile update, and the submit and error callbacks handle the reply.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.VolleyError;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class ModifyNicknameActivity extends Activity {
	/**
	 * Starts as the "nickname" extra. submitNickname sends this field, not the input's text, so it
	 * must be updated from nicknameInput before submitting.
	 */
	String nickname;
	TextView saveButton;

	Dialog loadingDialog;

	EditText nicknameInput;

	private Response.ErrorListener errorCallback = new ModifyNicknameErrorCallback(this);
	private Response.Listener<ApiResponses> apiCallback = new ModifyNicknameSubmitCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		nickname = getIntent().getStringExtra("nickname");
		saveButton = (TextView) findViewById(R.id.save);

		loadingDialog = DialogUtil.createDefaultDialog(this);
		nicknameInput = (EditText) findViewById(R.id.nickname_input);

		((TextView) findViewById(R.id.title)).setText(R.string.title_modify_nickname);
		findViewById(R.id.back).setOnClickListener(new ModifyNicknameCloseListener(this));

		// A null or empty extra leaves the input empty rather than filling it in.
		if (!TextUtils.isEmpty(nickname)) {
			nicknameInput.setText(nickname);
		}

		saveButton.setOnClickListener(new NicknameSubmitClickListener(this));
	}

	final void submitNickname() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.nickname = nickname;
		params.userid = Application.getUserId();
		api.name = "user.profile.detail.post";
		api.params = params;
		// The reply goes to apiCallback and a failure goes to errorCallback. This method itself
		// never shows loadingDialog.
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), apiCallback, errorCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The "nickname" page start here pairs with the page end in onPause.
		com.analytics.agent.AnalyticsAgent.onPageStart("nickname");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		com.analytics.agent.AnalyticsAgent.onPageEnd("nickname");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
