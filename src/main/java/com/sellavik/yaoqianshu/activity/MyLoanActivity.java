/*
 * Shows the user's own loan orders as a paged XListView. onCreate builds the views, attaches a
 * MyLoanAdapter with pull-to-load off and a paging listener, shows the progress dialog and calls
 * loadLoans. Replies reach the success and failure callback objects, which hold this activity.
 * pageIndex is sent as the page number and chooses between the first-page and later-page request
 * calls. A child screen started with request code 1 that returns RESULT_OK resets it to 0 and
 * reloads the list.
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
import com.sellavik.yaoqianshu.adapter.MyLoanAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class MyLoanActivity extends Activity {
	XListView listView;
	MyLoanAdapter adapter;

	/**
	 * Page number for the next request; it starts at Java's default of 0, so the first load
	 * fetches page 0.
	 */
	int pageIndex;

	TextView emptyText;

	int count;

	Dialog progressDialog;

	private Response.ErrorListener errorCallback = new MyLoanFailureCallback(
			MyLoanActivity.this);
	private Response.Listener<ApiResponses> responseCallback = new MyLoanSuccessCallback(
			MyLoanActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_myloan);

		initViews();

		adapter = new MyLoanAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new MyLoanPagingListener(
				MyLoanActivity.this));

		// loadLoans does not show the dialog itself, so callers such as this one and
		// onActivityResult show it before they call it.
		progressDialog.show();

		loadLoans();
	}

	private void initViews() {
		progressDialog = DialogUtil.createDefaultDialog((Context) this);

		emptyText = (TextView) findViewById(R.id.tv_myloan_noresult);

		final TextView headerTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		headerTitle.setText(R.string.mineloan_title);

		listView = (XListView) findViewById(R.id.xlv_myloan_credit);

		findViewById(R.id.ivbtn_toolbar_left).setOnClickListener(
				new MyLoanCloseClickListener(this));
	}

	final void loadLoans() {
		Api api = new Api();
		Parameter parameter = new Parameter();

		JsonParser json = new JsonParser();
		// Asks for query types 1 and 2 with every status from -1 to 7, each sent as a JSON array
		// parsed from these literals.
		JsonElement loanTypes = json.parse("[1,2]"), loanStatus = json
				.parse("[-1,0,1,2,3,4,5,6,7]");

		parameter.userid = Application.getUserId();
		parameter.querytypes = loanTypes.getAsJsonArray();
		parameter.loanstatus = loanStatus.getAsJsonArray();

		// Both paging values go out as strings, and the page size is fixed at 25.
		parameter.pagenum = String.valueOf(pageIndex);
		parameter.pagesize = String.valueOf(25);
		api.params = parameter;
		api.name = "loan.myorder.list.get";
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
		// Other request codes, or a result other than RESULT_OK, leave the list as it is.
		// Resetting to page 0 sends the reload through the first-page request path.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			progressDialog.show();
			pageIndex = 0;
			loadLoans();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsAgent.onPageStart("myLoan");
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		AnalyticsAgent.onPageEnd("myLoan");
		AnalyticsAgent.onPause(this);
	}
}
