/*
 * Lists the user's bets for stage 2 as a sticky-header list with paging, pull to refresh and a
 * sort popup. onCreate builds the summary header, footer and popup in initViews, sends loadList,
 * then attaches the footer, header and an InvestListAdapter that receives the popup, a load-more
 * listener and a scroll callback. pageNum, pageTotal, hasMore and sortOrder are package-private;
 * loadList reads pageNum and sortOrder each time it builds a request, and this class never changes
 * them after initialization. Page replies go to pageCallback and errors to listCallback.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.InvestListAdapter;
import com.sellavik.yaoqianshu.adapter.SingleChoiceAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

import java.util.Arrays;

public class InvestHistoryActivity extends Activity
{
	StickyListHeadersListView stickyList;
	InvestListAdapter adapter;
	PullRefreshLayout refreshLayout;
	private View headerView;
	View footerView;
	private TextView headerTitle;
	TextView summaryText;
	TextView statusText;
	TextView emptyText;
	int pageNum;
	int pageTotal;
	boolean hasMore;
	/**
	 * Sent as the order parameter of every list request; starts at 4.
	 */
	int sortOrder = 4;
    PopupWindow filterPopup;
	SingleChoiceAdapter orderAdapter;
	private ListView filterList;
	
	private Response.ErrorListener listCallback = new InvestHistoryFailCallback(this);
	private Response.Listener<ApiResponses> pageCallback = new InvestHistoryLoadCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stick_loan_list);
		initViews();
		refreshLayout.setRefreshing(true);
		refreshLayout.setOnRefreshListener(new InvestHistoryRefreshListener(this));
		// The first page is requested with pageNum at its default of 0.
		loadList();
		stickyList.addFooterView(footerView);
		stickyList.addHeaderView(headerView);
		stickyList.setDrawingListUnderStickyHeader(true);
		stickyList.setAreHeadersSticky(true);
		adapter = new InvestListAdapter(this, stickyList);
		adapter.setLoadMoreListener(new InvestHistoryLoadMoreListener(this));
		adapter.setScrollCallback(new InvestHistoryTotalCountListener(this));
		adapter.setPopupWindow(filterPopup);
		filterList.setOnItemClickListener(new InvestHistoryItemClickListener(this));
		filterPopup.setOnDismissListener(new InvestHistoryPopupDismissListener(this));
		// The adapter's filter label starts as the first entry of the invest_order array that also
		// fills the popup.
		adapter.setFilterLabel((String) orderAdapter.getItem(0));
	}
	
	private void initViews()
	{
		stickyList = (StickyListHeadersListView) findViewById(R.id.sticky_list);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.pull_refresh);
		// Inflated with no parent, so these are detached views handed to the list as its header
		// and footer.
		headerView = getLayoutInflater().inflate(R.layout.item_invest_summary, null);
		footerView = getLayoutInflater().inflate(R.layout.item_loan_footer, null);
		((TextView) findViewById(R.id.header_title_text)).setText(R.string.title_invest_history);
		findViewById(R.id.header_back_button).setOnClickListener(new InvestHistoryBackListener(this));
		headerTitle = (TextView) headerView.findViewById(R.id.title);
		headerTitle.setText(R.string.tips_filter_invest);
		summaryText = (TextView) headerView.findViewById(R.id.summary_text);
		statusText = (TextView) headerView.findViewById(R.id.status_text);
		// emptyText is the footer's text view.
		emptyText = (TextView) footerView.findViewById(R.id.footer_text);
		View popupView = LayoutInflater.from(this).inflate(R.layout.view_popup_list, null);
        filterList = (ListView)popupView.findViewById(R.id.popup_list_view);
        
    	// The popup covers the full screen. A background drawable is set so that, with outside
    	// touch and focus enabled, touching outside or pressing back dismisses it.
    	filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopup.setBackgroundDrawable(new ColorDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        orderAdapter = new SingleChoiceAdapter(this);
        orderAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.invest_order)));
        filterList.setAdapter(orderAdapter);
	}

	/**
	 * Builds the list query: querytype 1 with the user id as queryval, 25 rows at pageNum, stage
	 * 2, the current sortOrder and the configured API version.
	 */
	final void loadList()
	{
		Api reqData = new Api();
        
        Parameter params = new Parameter();
        params.querytype = String.valueOf(1);
        params.queryval = Application.getUserId();
        params.pagenum = String.valueOf(pageNum);
        params.pagesize = String.valueOf(25);
        params.stage = String.valueOf(2);
        params.order = String.valueOf(sortOrder);
        reqData.params = params;
        reqData.name = "bet.order.list.get";
        reqData.version = AppConfig.apiVersion;
        // Page 0 uses the plain overload. Later pages pass an extra false argument to
        // ApiClient.sendRequestFlagged.
        if (pageNum == 0)
        	ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, reqData),
            		pageCallback, listCallback);
        else
        	ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, reqData),
            		pageCallback, listCallback);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_invest_list));
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_invest_list));
		com.analytics.agent.AnalyticsAgent.onPause(this);
		// Any custom toast still shown is dismissed whenever the screen is paused.
		Application.dismissCustomToast();
	}
}
