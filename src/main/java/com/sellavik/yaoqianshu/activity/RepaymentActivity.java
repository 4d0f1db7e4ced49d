/*
 * Shows the next instalment due on the loan passed in the intent and sends repayments for it. If
 * the loan has a failuredrepaymentid, the saved failure details are fetched first and go to
 * RepaymentDetailCallback. The pay button's listener holds this activity. submitRepayment and
 * submitFailureSupplement both report to the same submitCallback and errorCallback.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;

import java.util.List;

/**
 * 还款界面
 * 
 */
public class RepaymentActivity extends Activity {
	Loan loan;
	/**
	 * actionType and repaymentIds are package-visible and never assigned in this class.
	 * submitFailureSupplement sends them as they stand, and actionType defaults to 0.
	 */
	int actionType;
	private String debtId;

	private TextView amountText;
	View payButton, rootView;
	List<String> repaymentIds;

	private Response.Listener<ApiResponses> submitCallback = new RepaymentSubmitCallback(
			this);
	private Response.ErrorListener errorCallback = new RepaymentErrorCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_repay);

		initViews();

		// The intent must carry a loan, because its nextdebtid is read on the next line.
		loan = (Loan) getIntent().getSerializableExtra("loan");

		debtId = loan.nextdebtid;

		showRepayment(loan.nextdebtrepayval);

		if (!TextUtils.isEmpty(loan.failuredrepaymentid)) {
			loadFailureInfo();
		}

		payButton.setOnClickListener(new RepaymentPayClickListener(this));
	}

	private void initViews() {
		rootView = findViewById(R.id.root);
		((TextView) findViewById(R.id.title)).setText(R.string.nav_repay);
		findViewById(R.id.left).setOnClickListener(
				new RepaymentFinishListener(this));

		amountText = (TextView) findViewById(R.id.txt_amount);
		payButton = findViewById(R.id.btn_repay);
	}

	private void showRepayment(double amount) {
		amountText.setText(MoneyFormatter.formatMoney(amount));
	}

	final void submitRepayment() {
		// 发送还款请求
		Api api = new Api();
		Parameter params = new Parameter();
		params.debtid = debtId;
		// The amount sent is the loan's nextdebtrepayval, the same value showRepayment displayed.
		// No user input is involved.
		params.repayval = String.valueOf(loan.nextdebtrepayval);
		params.userid = Application.getUserId();
		api.params = params;
		api.name = "repayment.order.item.post";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				submitCallback, errorCallback);
	}

	/**
	 * This sends the failure's repaymentid with the action type and the list of repayment ids. It
	 * uses the same callbacks as a normal repayment.
	 */
	final void submitFailureSupplement() {
		// 提交失败补录
		Api api = new Api();
		Parameter params = new Parameter();
		params.actiontype = String.valueOf(actionType);
		params.repaymentid = loan.failuredrepaymentid;
		params.repaymentsids = repaymentIds;
		api.params = params;
		api.name = "repayment.failorder.supplement.post";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				submitCallback, errorCallback);
	}

	private void loadFailureInfo() {
		// 请求失败补录信息
		Api api = new Api();
		Parameter params = new Parameter();
		params.repaymentid = loan.failuredrepaymentid;
		api.params = params;
		api.name = "repayment.failorder.info.get";

		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
				new RepaymentDetailCallback(this), errorCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("repayment");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("repayment");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

}
