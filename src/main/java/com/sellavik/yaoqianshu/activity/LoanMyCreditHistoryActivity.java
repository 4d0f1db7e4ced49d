/*
 * Lists the user's credit loan orders in state 3 and reuses the credit loan layout with a
 * RecyclerView, pull-to-refresh and a sort popup. onCreate builds the views, installs the
 * decoration, the layout manager and the LoanRecyclerAdapter, wires the refresh, item and sort
 * listeners, and calls loadHistory. loadHistory sends loan.order.list.get for query type 3 and
 * state 3 with the current pageNum and orderType. Replies go to the response and error callbacks
 * that are given this activity. A successful result for request code 1 resets paging and reloads.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanRecyclerAdapter;
import com.sellavik.yaoqianshu.adapter.SingleChoiceAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.SpacingDecoration;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

import java.util.Arrays;

public class LoanMyCreditHistoryActivity extends Activity {

	PullRefreshLayout refreshLayout;
	RecyclerView recyclerView;
	TextView headerView;
	TextView countView;
	LoanRecyclerAdapter historyAdapter;
	SingleChoiceAdapter sortAdapter;
	int pageNum;
	int totalCount;
	boolean hasMore;
	/**
	 * Starts at 8, where the credit loan screen starts at 4, and is sent as the order parameter.
	 * It is package-private, so the listener classes here can change it.
	 */
	int orderType = 8;
	PopupWindow sortPopup;
	private ListView sortList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout as the credit loan screen, so initViews looks up the same view ids.
		// This screen does not wire the filter button.
		setContentView(R.layout.activity_loan_my_credit);
		initViews();
		recyclerView.addItemDecoration(new SpacingDecoration(0));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		historyAdapter = new LoanRecyclerAdapter(this, recyclerView, null);
		recyclerView.setAdapter(historyAdapter);
		refreshLayout.setRefreshing(true);
		refreshLayout.setOnRefreshListener(new LoanMyCreditHistoryRefreshListener(this));
		historyAdapter.setOnItemClickListener(new LoanMyCreditHistoryScrollListener(this));
		sortList.setOnItemClickListener(new CreditHistoryFilterItemClickListener(this));
		loadHistory();
	}

	private void initViews() {
		this.headerView = (TextView) findViewById(R.id.tip);
		this.countView = (TextView) findViewById(R.id.loan_month_title2);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.title_my_credit_history);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.refresh_panel);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		findViewById(R.id.back_btn).setOnClickListener(new CreditHistoryBackClickListener(this));
		View contentView = LayoutInflater.from(this).inflate(R.layout.p_repay, null);
		sortList = (ListView) contentView.findViewById(R.id.list);
		sortPopup = new PopupWindow(contentView, -1, -1);
		sortPopup.setBackgroundDrawable(new ColorDrawable());
		sortPopup.setOutsideTouchable(true);
		sortPopup.setFocusable(true);
		sortAdapter = new SingleChoiceAdapter(this);
		sortAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.search_all_credit)));
		sortList.setAdapter(sortAdapter);
		// The header shows the first entry of search_all_credit, and clicks on it go to
		// CreditHistoryFilterOpenListener.
		this.headerView.setText((String) sortAdapter.getItem(0));
		headerView.setSelected(sortPopup.isShowing());
		headerView.setOnClickListener(new CreditHistoryFilterOpenListener(this));
		sortPopup.setOnDismissListener(new CreditHistoryFilterDismissListener(this));
	}

	final void loadHistory() {
		Api api = new Api();
		Parameter p = new Parameter();

		// query types and loan states are sent as JSON arrays
		com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
		String orders = "[3]";
		// Only state 3 is requested, in contrast to the [1,2,7] sent by the credit loan screen.
		String status = "[3]";
		com.google.gson.JsonElement type = parser.parse(orders);
		com.google.gson.JsonElement count = parser.parse(status);

		p.userid = Application.getUserId();
		p.querytypes = type.getAsJsonArray();
		p.loanstatus = count.getAsJsonArray();
		p.pagenum = String.valueOf(pageNum);
		p.pagesize = String.valueOf(25);
		p.order = String.valueOf(orderType);
		api.params = p;
		api.name = "loan.order.list.get";
		api.version = AppConfig.apiVersion;
		// Page 0 goes through sendRequest, and every later page goes through the flagged overload
		// with false.
		if (pageNum == 0) {
			ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
		} else {
			ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
		}
	}

	private Response.ErrorListener errorListener = new CreditHistoryErrorCallback(this);
	private Response.Listener<ApiResponses> responseListener = new CreditHistoryLoadCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// As on the credit loan screen, only request code 1 with RESULT_OK reloads, and it starts
		// again from page 0.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			refreshLayout.setRefreshing(true);
			pageNum = 0;
			loadHistory();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("myCreditLoan");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("myCreditLoan");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

}
