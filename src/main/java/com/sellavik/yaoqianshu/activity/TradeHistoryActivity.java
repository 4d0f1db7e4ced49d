/*
 * Lists the user's bills between two dates, defaulting to the span from one month ago to today.
 * onCreate wires the views, the date picker, pull-to-refresh and load-more to helper listener
 * classes, then starts a first load. loadData converts the two date labels from yyyyMMdd text to
 * yyyy-M-d and sends one request body holding both a bill-list query and a profile query. The
 * reply goes to TradeHistoryCallback and errors go to TradeErrorCallback. pageNum selects the page
 * and also which send method is used.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BillListAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TradeHistoryActivity extends Activity implements View.OnClickListener {

	TextView beginDateView;
	TextView endDateView;
	TextView totalView;
	TextView summaryView;
	/**
	 * Today's date parts; the month, like every month field here, is Calendar's zero-based value.
	 */
	int currentYear;
	int currentMonth;
	int currentDay;
	private SimpleDateFormat apiDateFormat;
	SimpleDateFormat compactDateFormat;
	int beginYear;
	int beginMonth;
	int beginDay;

	BillListAdapter adapter;

	PullRefreshLayout refreshLayout;
	private RecyclerView recyclerView;
	DatePickerDialog datePickerDialog;
	/**
	 * Page index sent as pagenum; it starts at 0, which makes the first call of loadData use the
	 * plain sendRequest path.
	 */
	int pageNum;
	boolean hasMore;
	Dialog loadingDialog;
	private Calendar calendar;

	int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_history);
		initViews();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// The date labels hold compact yyyyMMdd text, which loadData parses back, so any other
		// text written into them makes that parse fail.
		compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE);
		SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy/M/d", Locale.SIMPLIFIED_CHINESE);
		apiDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.SIMPLIFIED_CHINESE);
		dateSetListener = new TradeDateSetListener(this, displayFormat);

		calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DATE);
		endDateView.setText(compactDateFormat.format(calendar.getTime()));
		// Rolling back one month keeps the day when the earlier month has it and otherwise clamps
		// to that month's last day, so day 31 after a 30-day month becomes day 30.
		calendar.add(Calendar.MONTH, -1);
		beginYear = calendar.get(Calendar.YEAR);
		beginMonth = calendar.get(Calendar.MONTH);
		beginDay = calendar.get(Calendar.DATE);
		beginDateView.setText(compactDateFormat.format(calendar.getTime()));

		// The single picker dialog opens on the begin date.
		datePickerDialog = new DatePickerDialog(this, dateSetListener, beginYear, beginMonth, beginDay);

		beginDateView.setOnClickListener(new TradeStartDatePickListener(this));
		endDateView.setOnClickListener(new TradeEndDatePickListener(this));

		adapter = new BillListAdapter(this, recyclerView);
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(new TradeRefreshListener(this));

		adapter.setOnLoadMoreListener(new TradeLoadMoreListener(this));

		// filterView is assigned in initViews, so that call must stay ahead of this line.
		filterView.setOnClickListener(new TradeQueryClickListener(this));

		refreshLayout.setRefreshing(true);
		loadData();
	}

	private DatePickerDialog.OnDateSetListener dateSetListener;

	private void initViews() {
		findViewById(R.id.action_finish).setOnClickListener(new TradeFinishListener(this));
		loadingDialog = DialogUtil.createDefaultDialog(this);

		beginDateView = (TextView) findViewById(R.id.date_from);
		endDateView = (TextView) findViewById(R.id.date_to);
		totalView = (TextView) findViewById(R.id.trade_total);
		summaryView = (TextView) findViewById(R.id.txt_summary);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_layout);
		recyclerView = (RecyclerView) findViewById(R.id.list_transaction_history);
		((TextView) findViewById(R.id.action_title)).setText(R.string.title_trade_history);
		filterView = findViewById(R.id.btn_filter);
		findViewById(R.id.action_title).setOnClickListener(this);

		View content = LayoutInflater.from(this).inflate(R.layout.popup_trade_query, null);
		popupWindow = new PopupWindow(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a background drawable for outside touches and the back key to dismiss
		// it on older platform versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
	}

	private View filterView;

	/**
	 * Both callbacks are built during construction with this activity, so they exist before
	 * onCreate runs loadData.
	 */
	private Response.ErrorListener failListener = new TradeErrorCallback(this);

	private Response.Listener<ApiResponses> responseCallback = new TradeHistoryCallback(this);

	final void loadData() {
		Api api = new Api();
		Parameter parameter = new Parameter();
		parameter.querytype = String.valueOf(5);
		parameter.pagenum = String.valueOf(pageNum);
		parameter.userid = Application.getUserId();
		parameter.pagesize = String.valueOf(25);
		try {
			// Each label is parsed as yyyyMMdd and reformatted without zero padding, so month 01
			// and day 05 are sent as 1 and 5. If the begin text fails to parse, neither date is
			// set and the request is still sent.
			parameter.begindate = apiDateFormat.format(compactDateFormat.parse(beginDateView.getText().toString()));
			parameter.enddate = apiDateFormat.format(compactDateFormat.parse(endDateView.getText().toString()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		api.params = parameter;
		api.name = "user.bill.list.get";
		api.params = parameter;
		api.version = AppConfig.apiVersion;

		// A profile query travels in the same request body as the bill list.
		Api api2 = new Api();
		Parameter parameter2 = new Parameter();
		parameter2.actiontype = String.valueOf(0);
		parameter2.userid = Application.getUserId();
		api2.params = parameter2;
		api2.name = "user.profile.info.get";
		// The first page goes through sendRequest; later pages use sendRequestFlagged with false.
		if (pageNum == 0) {
			ApiClient.sendRequest(0, ApiClient.buildRequestBody(2, api, api2), responseCallback, failListener);
		} else {
			ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(2, api, api2), responseCallback, failListener);
		}
	}

	private PopupWindow popupWindow;

	@Override
	public void onClick(View v) {
		v.getId();
	}

}
