/*
 * Shows the signed-in user's invite list, fetched page by page from the credit.user.invitelist.get
 * API. onCreate builds the views, attaches a UserCreditAdapter to the XListView with pull-to-load
 * turned off, shows the loading dialog and calls loadInvites for the current pageNum. Replies and
 * failures go to the response and error callback objects, which are given this activity. Page
 * views are reported to the analytics agent on resume and pause.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.UserCreditAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class InviteHistoryActivity extends Activity {

	XListView inviteList;
	UserCreditAdapter inviteAdapter;
	TextView tipView;
	/**
	 * A zero-based page index sent as pagenum. It starts at 0, so the first call takes the plain
	 * sendRequest path. It is package-private, so the paging and callback classes in this package
	 * can read and set it.
	 */
	int pageNum;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_history);
		initViews();
		inviteAdapter = new UserCreditAdapter(this);
		inviteList.setAdapter(inviteAdapter);
		inviteList.setPullLoadEnable(false);
		inviteList.setXListViewListener(new InviteHistoryPagingListener(this));
		loadingDialog.show();
		loadInvites();
	}

	private void initViews() {
		// The dialog is created here, and onCreate shows it right after, so initViews must run
		// before that call.
		loadingDialog = DialogUtil.createDefaultDialog((Context) this);
		tipView = (TextView) findViewById(R.id.tip);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.title_my_invite_history);
		inviteList = (XListView) findViewById(R.id.list);
		findViewById(R.id.back_btn).setOnClickListener(new InviteHistoryBackListener(this));
	}

	final void loadInvites() {
		Api api = new Api();
		Parameter p = new Parameter();
		p.pagenum = String.valueOf(pageNum);
		p.pagesize = String.valueOf(25);
		p.userid = Application.getUserId();
		api.name = "credit.user.invitelist.get";
		api.params = p;
		// later pages go through the overload that takes an extra flag
		if (pageNum == 0) {
			ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
		} else {
			ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
		}
	}

	/**
	 * Field initializers run when the activity object is constructed, so both listeners exist
	 * before onCreate calls loadInvites, even though they are declared below it.
	 */
	private Response.ErrorListener errorListener = new InviteHistoryErrorCallback(this);
	private Response.Listener<ApiResponses> responseListener = new InviteHistoryResponseCallback(this);

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("investHistory");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("investHistory");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

}
