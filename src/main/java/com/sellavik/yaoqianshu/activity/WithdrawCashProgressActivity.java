/*
 * Lists withdrawal progress entries in a paged XListView. onCreate builds the views and installs a
 * WithdrawCashAdapter with pull-to-load off. It wires ProgressListener and NoOpItemClickListener,
 * then shows the loading dialog and requests the first page. loadNotices sends
 * notice.common.list.get with the current pageNum and PAGE_SIZE. Replies go to
 * WithdrawProgressListCallback and failures to ProgressFailureCallback.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.WithdrawCashAdapter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.XListView;

public class WithdrawCashProgressActivity extends Activity {
	int pageNum;
	Dialog loadingDialog;
	private TextView titleText;

	WithdrawCashAdapter noticeAdapter;
	XListView noticeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_list);

		initViews();
		// This sets tv_title; the common title bar set in initViews keeps the notice center text.
		titleText.setText(R.string.title_withdraw_progress);

		noticeAdapter = new WithdrawCashAdapter(this);
		noticeList.setAdapter(noticeAdapter);
		noticeList.setPullLoadEnable(false);
		noticeList.setXListViewListener(new ProgressListener(this));
		noticeList.setOnItemClickListener(new NoOpItemClickListener(this));
		loadingDialog.show();
		loadNotices();
	}

	private void initViews() {
		loadingDialog = DialogUtil.createDefaultDialog(this);
		// The stored noticeCount is reset to 0 each time this screen is created.
		PreferenceUtil.putInt(this, "noticeCount", 0);
		((TextView) findViewById(R.id.tv_common_title)).setText(R.string.title_notice_center);
		findViewById(R.id.btn_action_left).setOnClickListener(
				new ProgressFinishListener(this));
		noticeList = (XListView) findViewById(R.id.lv_notice);
		titleText= (TextView) findViewById(R.id.tv_title);
	}
	
	/**
	 * Sends whatever pageNum holds at call time, 0 on the first load, so callers set pageNum
	 * before calling.
	 */
	final void loadNotices() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.pagenum = String.valueOf(pageNum);
		params.pagesize = String.valueOf(PAGE_SIZE);
		api.name = "notice.common.list.get";
		api.params = params;
		api.version = AppConfig.apiVersion;
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), responseCallback, errorCallback);
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so both callbacks exist when the
	 * first load is sent.
	 */
	private Response.ErrorListener errorCallback = new ProgressFailureCallback(this);
	private Response.Listener<ApiResponses> responseCallback = new WithdrawProgressListCallback(this);
	public static final int PAGE_SIZE = 25;

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("withdrawProgress");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("withdrawProgress");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
