/*
 * Lists the user's own loan orders in a sticky-header list with pull-to-refresh, paging and a sort
 * popup. onCreate builds the views and the popup in initViews, starts the refresh spinner and
 * sends the first loadOrders request. It then adds the header and footer, creates the
 * LoanMyListAdapter and hands it the load-more, scroll and popup hooks. loadOrders sends
 * loan.myorder.list.get with the current pageNum and orderType, and its replies go to the response
 * and error callbacks. Refresh, filter choice and popup dismissal are handled by separate listener
 * classes that are given this activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanMyListAdapter;
import com.sellavik.yaoqianshu.adapter.SingleChoiceAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

import java.util.Arrays;

public class LoanMyActivity extends Activity {
	
	View headerLayout;
	PullRefreshLayout refreshLayout;
	StickyListHeadersListView stickyList;
	TextView headerView;
	TextView amountView;
	TextView dateView;
	LoanMyListAdapter loanAdapter;
	SingleChoiceAdapter sortAdapter;
	/**
	 * pageNum, sortField, hasMore and orderType are package-private, so the listener and callback
	 * classes here can read and set them. pageNum starts at 0, which selects the first-page
	 * request, and orderType starts at 4.
	 */
	int pageNum;
	int sortField;
	boolean hasMore;
	int orderType = 4;
	private TextView filterView;
	PopupWindow sortPopup;
	private ListView sortList;
	private View footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_my);
		initViews();
		refreshLayout.setRefreshing(true);
		refreshLayout.setOnRefreshListener(new LoanMyRefreshListener(this));
		loadOrders();
		filterView.setOnClickListener(new LoanMyOpenHistoryListener(this));
		stickyList.addHeaderView(headerLayout);
		stickyList.addFooterView(footerView);
		stickyList.setDrawingListUnderStickyHeader(true);
		stickyList.setAreHeadersSticky(true);
		loanAdapter = new LoanMyListAdapter(this, stickyList);
		loanAdapter.setLoadMoreListener(new LoanMyLoadMoreListener(this));
		loanAdapter.setScrollListener(new LoanMyCountToastListener(this));
		loanAdapter.setFilterPopup(sortPopup);
		sortList.setOnItemClickListener(new LoanMyFilterItemListener(this));
		sortPopup.setOnDismissListener(new LoanMyPopupDismissListener(this));
		// The header starts with the first entry of the sort list, so R.array.search_all must not
		// be empty.
		loanAdapter.setHeaderText((String) sortAdapter.getItem(0));
	}

	private void initViews() {
		this.stickyList = (StickyListHeadersListView) findViewById(R.id.list);
		this.refreshLayout = (PullRefreshLayout) findViewById(R.id.refresh_panel);
		// The footer and header are inflated with no parent and attached to the list in onCreate.
		// The amount and date views are looked up inside the footer, not the activity layout.
		this.footerView = getLayoutInflater().inflate(R.layout.foot_my_repay_list, null);
		this.filterView = (TextView) findViewById(R.id.filter);
		this.amountView = (TextView)footerView.findViewById(R.id.loan_main_val);
		this.dateView = (TextView)footerView.findViewById(R.id.willInterestTextView);
		this.headerLayout = getLayoutInflater().inflate(R.layout.head_repay_list, null);
		this.headerView = (TextView)headerLayout.findViewById(R.id.tip);
		this.filterView.setText(R.string.screen_label);
		filterView.setVisibility(View.VISIBLE);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.title_my_loan);
		findViewById(R.id.back_btn).setOnClickListener(new LoanMyBackListener(this));

		View contentView = LayoutInflater.from(this).inflate(R.layout.p_repay, null);
		sortList = (ListView) contentView.findViewById(R.id.list);
		// -1 is MATCH_PARENT for both width and height, so the popup fills the window.
		sortPopup = new PopupWindow(contentView, -1, -1);
		// An empty ColorDrawable background together with outside-touchable lets a touch outside
		// the popup close it. Being focusable lets it take key events such as back.
		sortPopup.setBackgroundDrawable(new ColorDrawable());
		sortPopup.setOutsideTouchable(true);
		sortPopup.setFocusable(true);
		sortAdapter = new SingleChoiceAdapter(this);
		sortAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.search_all)));
		sortList.setAdapter(sortAdapter);
	}

	final void loadOrders() {
		Api api = new Api();
		Parameter p = new Parameter();

		// query types and loan states are sent as JSON arrays
		com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
		String orders = "[1,2]";
		// The query types [1,2] and the states [0,1,2,7] are fixed, so only the page and the order
		// change between calls.
		String status = "[0,1,2,7]";
		com.google.gson.JsonElement type = parser.parse(orders);
		com.google.gson.JsonElement count = parser.parse(status);

		p.userid = Application.getUserId();
		p.querytypes = type.getAsJsonArray();
		p.loanstatus = count.getAsJsonArray();
		p.pagenum = String.valueOf(pageNum);
		p.pagesize = String.valueOf(25);
		p.order = String.valueOf(orderType);
		api.params = p;
		api.name = "loan.myorder.list.get";
		api.version = AppConfig.apiVersion;
		if (pageNum == 0) {
			ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
		} else {
			ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
		}
	}

	private Response.ErrorListener errorListener = new LoanMyErrorCallback(this);
	private Response.Listener<ApiResponses> responseListener = new LoanMyResponseCallback(this);

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.my_invest));
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.my_invest));
		com.analytics.agent.AnalyticsAgent.onPause(this);
		// Also dismisses the app-wide custom toast, so it is not left showing once this screen
		// pauses.
		Application.dismissCustomToast();
	}

}
