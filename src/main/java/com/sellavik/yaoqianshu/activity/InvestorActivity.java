/*
 * Lists the bets placed on one loan, page by page, in an XListView. onCreate reads loanId and a
 * count from the intent, attaches an InvestRecordAdapter, turns pull-to-load off, shows a loading
 * dialog and calls loadPage. The pager listener, the page callback and the error callback each
 * hold this activity. totalCount, pageNum and loadingDialog are package-private, and loadPage
 * reads pageNum when it builds each request.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.InvestRecordAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.XListView;

public class InvestorActivity extends Activity
{
	XListView listView;
	InvestRecordAdapter adapter;
	TextView countText;
	private String loanId;
	int pageNum;
	int totalCount;
	Dialog loadingDialog;
	
	private Response.ErrorListener errorCallback = new InvestorFailCallback(this);
	private Response.Listener<ApiResponses> pageCallback = new InvestorLoadCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initViews();
		loanId = getIntent().getStringExtra("loanId");
		// The count defaults to 0 when the intent has no such extra.
		totalCount = getIntent().getIntExtra("count", 0);
		adapter = new InvestRecordAdapter(this);
		listView.setAdapter(adapter);
		// Pull-to-load starts disabled.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new InvestorPagerListener(this));
		// The dialog is shown before the first request goes out.
		loadingDialog.show();
		loadPage();
	}
	
	private void initViews()
	{
		loadingDialog = DialogUtil.createDefaultDialog((Context) this);
		countText = (TextView) findViewById(R.id.footer_text);
		((TextView) findViewById(R.id.header_title_text)).setText(R.string.title_investor);
		// The list is found under the popup_list_view id of activity_list.
		listView = (XListView) findViewById(R.id.popup_list_view);
		findViewById(R.id.header_back_button).setOnClickListener(new InvestorBackListener(this));
	}
	
	/**
	 * Queries by loan: querytype 0 with loanId as queryval, where the user lists use type 1 with
	 * the user id. Pages hold 25 rows at pageNum, and no sort order or API version is sent.
	 */
	final void loadPage()
	{
		Api loanData = new Api();
        
        Parameter params = new Parameter();
        params.querytype = "0";
        params.queryval = loanId;
        params.pagenum = String.valueOf(pageNum);
        params.pagesize = String.valueOf(25);
        loanData.name = "bet.order.list.get";
        loanData.params = params;
        // Page 0 uses the plain overload. Later pages pass an extra false argument to
        // ApiClient.sendRequestFlagged.
        if (pageNum == 0)
        	ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, loanData),
        			 pageCallback, errorCallback);
        else
        	ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, loanData),
        			 pageCallback, errorCallback);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("investor");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("investor");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
