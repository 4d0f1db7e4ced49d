/*
 * Shows the user's credit loans as a paged XListView. onCreate builds the views, attaches a
 * LoanAdapter with pull-to-load turned off, registers a paging listener, shows the progress dialog
 * and makes the first loadCreditLoans call. Replies go to the success and failure callback
 * objects, which hold this activity. pageIndex is the shared state: it is sent as the page number
 * and chooses the request path, and it goes back to 0 when a screen started with request code 1
 * returns RESULT_OK.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class MyCreditLoanActivity extends Activity {
	XListView listView;
	LoanAdapter adapter;

	/**
	 * Page number for the next request; Java's default of 0 means the first load asks for page 0.
	 */
	int pageIndex;

	TextView emptyText;

	Dialog progressDialog;

	private Response.ErrorListener errorCallback = new CreditLoanFailureCallback(
			MyCreditLoanActivity.this);
	private Response.Listener<ApiResponses> responseCallback = new CreditLoanSuccessCallback(
			MyCreditLoanActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_myloan);

		initViews();

		adapter = new LoanAdapter(this);
		listView.setAdapter(adapter);
		// Loading more pages starts out disabled.
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new CreditLoanPagingListener(
				MyCreditLoanActivity.this));

		// loadCreditLoans never shows the dialog itself, so each caller that wants it, as here and
		// in onActivityResult, shows it first.
		progressDialog.show();

		loadCreditLoans();
	}

	private void initViews() {
		progressDialog = DialogUtil.createDefaultDialog((Context) this);

		emptyText = (TextView) findViewById(R.id.tv_myloan_noresult);

		final TextView headerTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		headerTitle.setText(R.string.loan_credit);

		listView = (XListView) findViewById(R.id.xlv_myloan_credit);

		findViewById(R.id.ivbtn_toolbar_left).setOnClickListener(
				new CreditLoanCloseClickListener(this));
	}

	final void loadCreditLoans() {
		Api api = new Api();
		Parameter parameter = new Parameter();

		JsonParser json = new JsonParser();
		// The request filters on query type 3 and loan statuses 0, 1, 2, 3 and 7, sent as JSON
		// arrays parsed from these literals.
		JsonElement loanTypes = json.parse("[3]"), loanStatus = json.parse("[0,1,2,3,7]");

		parameter.userid = Application.getUserId();
		parameter.querytypes = loanTypes.getAsJsonArray();
		parameter.loanstatus = loanStatus.getAsJsonArray();

		// Both paging values are sent as strings, and the page size is fixed at 25.
		parameter.pagenum = String.valueOf(pageIndex);
		parameter.pagesize = String.valueOf(25);
		api.params = parameter;
		api.name = "loan.order.list.get";
		api.version = AppConfig.apiVersion;

		// the first page and the following pages go through different request calls
		if (pageIndex == 0) {
			ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseCallback,
					errorCallback);
		} else {
			ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
					responseCallback, errorCallback);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK reloads the list. Resetting to page 0 sends the
		// reload through the first-page request path.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			progressDialog.show();
			pageIndex = 0;
			loadCreditLoans();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsAgent.onPageStart("myCreditLoan");
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		AnalyticsAgent.onPageEnd("myCreditLoan");
		AnalyticsAgent.onPause(this);
	}
}
