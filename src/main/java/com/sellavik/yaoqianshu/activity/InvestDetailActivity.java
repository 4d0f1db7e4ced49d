/*
 * Shows the detail of one loan the user has bet on, as a pull-to-refresh list. onCreate sets up a
 * vertical RecyclerView with card spacing and a LoanDetailAdapter bound to it, reads loanId from
 * the intent, shows the refresh spinner and calls requestDetail. The reply goes to detailCallback
 * and failures to errorCallback; the pull listener, both callbacks and the back listener each hold
 * this activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanDetailAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.SpacingDecoration;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

public class InvestDetailActivity extends Activity
{
	TextView titleText;
	Loan loan;
	PullRefreshLayout refreshLayout;
	RecyclerView recyclerView;
	LoanDetailAdapter adapter;
	private String loanId;

	private Response.Listener<ApiResponses> detailCallback = new InvestDetailLoadCallback(this);
	private Response.ErrorListener errorCallback = new InvestDetailFailCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_detail);
		initViews();
		recyclerView.addItemDecoration(new SpacingDecoration(getResources()
				.getDimensionPixelSize(R.dimen.card_padding)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoanDetailAdapter(this, recyclerView);
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        // loanId is read before requestDetail, which sends it; a missing extra leaves it null.
        loanId = getIntent().getStringExtra("loanId");
        refreshLayout.setRefreshing(true);
		requestDetail();
	}
	
	private void initViews()
	{
		titleText = (TextView) findViewById(R.id.header_title_text);
		findViewById(R.id.header_back_button).setOnClickListener(new CloseClickListener(this));
		recyclerView = (RecyclerView) findViewById(R.id.detail_list_view);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.pull_refresh);
	}
	
	/**
	 * Asks for page 0 with a page size of Integer.MAX_VALUE, so the whole detail list comes in one
	 * reply and the activity keeps no paging state. The user id travels with the loan id.
	 */
	final void requestDetail()
	{
		Api reqData = new Api();
        
        Parameter params = new Parameter();
        params.loanid = loanId;
        params.userid = Application.getUserId();
        reqData.params = params;
        reqData.name = "bet.loan.detail.get";
        params.pagenum = String.valueOf(0);
        params.pagesize = String.valueOf(Integer.MAX_VALUE);
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, reqData),
        		detailCallback, errorCallback);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("investDetail");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("investDetail");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
