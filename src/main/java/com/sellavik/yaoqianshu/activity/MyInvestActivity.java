/*
 * Shows the user's bet orders as a paged list, reusing the loan list layout. onCreate wires the
 * views, an InvestAdapter with pull-to-load off and a paging listener, then shows the progress
 * dialog and calls loadBets. Replies go to the success and failure callback objects, which hold
 * this activity. pageIndex chooses both the page and the request path, and count feeds the header
 * line that updateTitle builds.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.InvestAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class MyInvestActivity extends Activity {
	XListView listView;
	InvestAdapter adapter;

	/**
	 * Number shown by updateTitle; this class never assigns it, so it reads 0 until it is set
	 * somewhere else.
	 */
	int count;
	int pageIndex;

	Dialog progressDialog;

	private TextView titleText;

	private Response.ErrorListener errorCallback = new MyInvestFailureCallback(
			MyInvestActivity.this);
	private Response.Listener<ApiResponses> responseCallback = new MyInvestSuccessCallback(
			MyInvestActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_myloan);

		initViews();

		adapter = new InvestAdapter(this);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);

		listView.setXListViewListener(new MyInvestPagingListener(
				MyInvestActivity.this));

		progressDialog.show();

		loadBets();
	}

	private void initViews() {
		progressDialog = DialogUtil.createDefaultDialog((Context) this);

		// The shared layout's tv_myloan_noresult view serves as this screen's header line.
		titleText = (TextView) findViewById(R.id.tv_myloan_noresult);

		final TextView headerTitle = (TextView) findViewById(R.id.tv_toolbar_title);
		headerTitle.setText(R.string.invest_my_title);

		listView = (XListView) findViewById(R.id.xlv_myloan_credit);

		findViewById(R.id.ivbtn_toolbar_left).setOnClickListener(
				new MyInvestCloseClickListener(this));
	}

	final void loadBets() {
		Api api = new Api();
		Parameter parameter = new Parameter();

		// Filters by query type 1 with the user id as the query value; the page number and the
		// fixed page size of 25 are sent as strings.
		parameter.querytype = String.valueOf(1);
		parameter.queryval = Application.getUserId();
		parameter.pagenum = String.valueOf(pageIndex);
		parameter.pagesize = String.valueOf(25);
		api.params = parameter;
		api.name = "bet.order.list.get";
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

	/**
	 * Joins two string resources around count and a counter word, so for count 4 it gives
	 * invest_my_1, "4", common_ge and invest_my_2 in that order. It needs initViews to have run
	 * first, because titleText is null before that.
	 */
	public void updateTitle() {
		titleText.setText(getString(R.string.invest_my_1) + count
				+ getString(R.string.common_ge)
				+ getString(R.string.invest_my_2));
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsAgent.onPageStart("myInvest");
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		AnalyticsAgent.onPageEnd("myInvest");
		AnalyticsAgent.onPause(this);
	}
}
