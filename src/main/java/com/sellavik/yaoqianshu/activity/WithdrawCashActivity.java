/*
 * Withdrawal screen: it shows the user's stored balance and the payout bank, then sends the
 * entered amount to the server. The bank comes from the "bank" intent extra. When that is absent,
 * it comes from a paymentway.bank.info.get lookup by the user's bankcode while the loading dialog
 * shows. WithdrawSubmitListener is attached to the confirm button. submitTransfer sends the check
 * and the withdrawal together and shares one error callback with the bank lookup.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;

public class WithdrawCashActivity extends Activity {
	EditText amountEdit;
	String amount;
	Dialog loadingDialog;

	private TextView balanceText;
	TextView bankNameText;
	private Bank bank;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_cash);
		// initViews must run first, because it reads the bank extra and creates loadingDialog, and
		// the branch below uses both.
		initViews();
		if (bank == null) {
			loadingDialog.show();
			loadBankInfo();
		} else {
			bankNameText.setText(bank.bankname + " " + bank.visacode);
		}

		balanceText.setText(MoneyFormatter.formatMoney(Application.getUser().accountval));
		submitButton.setOnClickListener(new WithdrawSubmitListener(this));
	}

	private void initViews() {
		bank = (Bank) getIntent().getSerializableExtra("bank");
		loadingDialog = DialogUtil.createDefaultDialog(this);
		((TextView) findViewById(R.id.tv_common_title)).setText(R.string.withdraw);
		findViewById(R.id.btn_action_left).setOnClickListener(
				new WithdrawBackListener(this));
		amountEdit =  (EditText) findViewById(R.id.et_amount);
		balanceText = (TextView) findViewById(R.id.tv_balance);
		bankNameText = (TextView) findViewById(R.id.tv_bankname);
		submitButton = findViewById(R.id.btn_confirm);
	}

	/**
	 * amount must be set before this is called, because both calls read it. The constraint check,
	 * with actiontype "2" and the API version, is listed before the withdrawal in one request
	 * body.
	 */
	final void submitTransfer() {
		// 提交提现
		Api a1 = new Api();
		Parameter p1 = new Parameter();
		p1.actiontype = String.valueOf(2);
		p1.userid = Application.getUserId();
		p1.val = amount;
		a1.params = p1;
		a1.version = AppConfig.apiVersion;
		a1.name = "transfer.constraint.check.get";

		Api a2 = new Api();
		Parameter p2 = new Parameter();
		p2.value = amount;
		p2.userid = Application.getUserId();
		a2.params = p2;
		a2.name = "transfer.withdraw.action.post";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(2, a1, a2), transferCallback, errorCallback);
	}

	private void loadBankInfo() {
		Api a1 = new Api();
		Parameter p1 = new Parameter();
		p1.bankcode = Application.getUser().bankcode;
		a1.params = p1;
		a1.name = "paymentway.bank.info.get";

		ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, a1), new WithdrawBankInfoCallback(this), errorCallback);
	}


	/**
	 * These initializers run when the activity object is built, before onCreate, so both callbacks
	 * exist by the time loadBankInfo or submitTransfer sends a request.
	 */
	private Response.Listener<ApiResponses> transferCallback = new WithdrawResponseCallback(
			this);
	private Response.ErrorListener errorCallback = new WithdrawFailureCallback(this);
	View submitButton;

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and end are reported to analytics under the name withdraw, paired across
		// resume and pause.
		com.analytics.agent.AnalyticsAgent.onPageStart("withdraw");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("withdraw");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
