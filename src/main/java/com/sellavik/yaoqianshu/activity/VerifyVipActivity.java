/*
 * Edits the organization name, duty, address and social-function fields sent for level-2
 * verification. onCreate fills them from the current user, shows a loading dialog and requests the
 * social-function option list, which VipOptionsCallback receives. Taps on that field go to
 * ShowOptionsListener, and submit goes to VerifySubmitListener. submitIdentify sends the four
 * values as detail items, with VipVerifySuccessCallback for the reply. Both requests share
 * VipVerifyFailureCallback.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Detail;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class VerifyVipActivity extends Activity {

	EditText orgNameEdit;
	EditText dutyEdit;
	EditText addressEdit;
	TextView socialFuncView;
	View submitButton;
	
	List<String> options;
	
	Dialog loadingDialog;
	Dialog pickerDialog;
	
	String orgName;
	String orgDuty;
	String address;
	String socialFunc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_vip);
		// type is read before initViews because that method picks the title and the VIP button's
		// visibility from it; 1 and 2 are the values VerifyActivity forwards.
		type = getIntent().getIntExtra("type", 0);
		initViews();
		orgNameEdit.setText(Application.getUser().organizationname);
		dutyEdit.setText(Application.getUser().organizationduty);
		addressEdit.setText(Application.getUser().address);
		socialFuncView.setText(Application.getUser().socialfunc);
		submitButton.setOnClickListener(new VerifySubmitListener(this));
		socialFuncView.setOnClickListener(new ShowOptionsListener(this));
		
		// The loading dialog covers the options request started on the next line.
		loadingDialog.show();
		loadOptions();
	}

	private View vipButton;
	
	private int type;

	
	private void initViews() {
		loadingDialog = DialogUtil.createDefaultDialog(this);
		vipButton = findViewById(R.id.vip_button);
		// Any other type keeps the layout's default title and leaves the VIP button visible.
		if (type == 1) {
			((TextView) findViewById(R.id.action_title)).setText(R.string.title_activity_verify_vip);
		} else if (type == 2) {
			((TextView) findViewById(R.id.action_title)).setText(R.string.msg_verified);
			vipButton.setVisibility(View.GONE);
		}
		findViewById(R.id.action_finish).setOnClickListener(new VerifyVipFinishListener(this));
		orgNameEdit = (EditText) findViewById(R.id.user_org_name);
		dutyEdit = (EditText) findViewById(R.id.user_org_duty);
		addressEdit = (EditText) findViewById(R.id.user_org_address);
		submitButton = findViewById(R.id.btn_submit);
		socialFuncView = (TextView) findViewById(R.id.txt_social_func);
	}

	/**
	 * Reads orgName, orgDuty, address and socialFunc as they stand, so they must be filled before
	 * the call; none of them is read from the edit fields here.
	 */
	final void submitIdentify() {
		Api api = new Api();
		List<Detail> details = new ArrayList<>();
		Detail detail1 = new Detail();
		detail1.itemtype = "organization";
		detail1.itemvalue = orgName;
		details.add(detail1);
		Detail detail2 = new Detail();
		detail2.itemtype = "organizationduty";
		detail2.itemvalue = orgDuty;
		details.add(detail2);
		Detail detail3 = new Detail();
		detail3.itemtype = "address";
		detail3.itemvalue = address;
		details.add(detail3);
		Detail detail4 = new Detail();
		detail4.itemtype = "socialfunc";
		detail4.itemvalue = socialFunc;
		details.add(detail4);
		Parameter parameter = new Parameter();
		parameter.userid = Application.getUserId();
		// targetlevel 2 goes with the organization details, where VerifyNormalActivity sends 1.
		parameter.targetlevel = String.valueOf(2);
		parameter.details = details;
		api.params = parameter;
		api.name = "user.identify.action.post";
		api.version = AppConfig.apiVersion;
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), submitCallback, failListener);
	}

	private Response.ErrorListener failListener = new VipVerifyFailureCallback(this);

	private Response.Listener<ApiResponses> submitCallback = new VipVerifySuccessCallback(this);
	
	private Response.Listener<ApiResponses> optionsCallback = new VipOptionsCallback(this);
	
	private void loadOptions() {
		Api api = new Api();
		Parameter parameter = new Parameter();
		// The localized option name is percent-encoded with Uri.encode before it is placed in the
		// parameters.
		parameter.optionname = Uri.encode(getString(R.string.option_social_func), "utf-8");
		api.params = parameter;
		api.name = "system.options.list.get";
		// The options call uses the same failure listener as submitIdentify, so an options error
		// and a submit error reach the same handler.
		ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), optionsCallback, failListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("verifyVip");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("verifyVip");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	ArrayAdapter<String> optionAdapter;
}
