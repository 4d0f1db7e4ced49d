/*
 * Searches users by keyword, 25 per page, with page numbers counted from 0. startSearch checks the
 * keyword, shows the loading dialog, disables the button, resets the page to 0 and calls
 * requestUsers. The search button, the keyboard action and the list's paging listener each hold
 * this activity. Results go to SearchResultCallback and failures to SearchErrorCallback. The
 * keyword field is kept so later pages reuse the last submitted term.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.UserAdapter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.XListView;

public class SearchActivity extends Activity {
	XListView resultList;
	UserAdapter adapter;
	Dialog loadingDialog;

	private EditText keywordInput;
	View searchButton, emptyView, reloadView;
	private View headerView;
	TextView headerTitle;

	private String keyword;
	int pageNum;
	private Response.ErrorListener errorCallback = new SearchErrorCallback(
			this);
	private Response.Listener<ApiResponses> listCallback = new SearchResultCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_search);

		initViews();
	}

	private void initViews() {
		headerView = LayoutInflater.from(this).inflate(R.layout.list_header_search,
				null);
		headerTitle = (TextView) headerView.findViewById(R.id.summary);

		emptyView = findViewById(R.id.empty);
		reloadView = findViewById(R.id.network_error);
		loadingDialog = DialogUtil.createDefaultDialog(this);

		// The result list reuses the attactment_list view id.
		resultList = (XListView) findViewById(R.id.attactment_list);
		searchButton = findViewById(R.id.btn_search);
		keywordInput = (EditText) findViewById(R.id.edittext_keyword);

		adapter = new UserAdapter(this);
		resultList.addHeaderView(headerView);
		resultList.setAdapter(adapter);
		// Pull-to-load is off at start, before any result has arrived.
		resultList.setPullLoadEnable(false);

		((TextView) findViewById(R.id.title)).setText(R.string.nav_search);
		findViewById(R.id.left).setOnClickListener(
				new SearchFinishListener(this));
		// The network-error view, reloadView, gets the SearchInviteListener.
		reloadView.setOnClickListener(new SearchInviteListener(this));

		searchButton.setOnClickListener(new SearchRefreshListener(
				this));
		keywordInput.setOnEditorActionListener(new SearchEditorActionListener(
				this));
		resultList.setXListViewListener(new SearchPageListener(this));
		resultList.setOnItemClickListener(new SearchItemClickListener(this));

	}

	/**
	 * An empty or all-space keyword only shows a toast. A valid one restarts from page 0, so an
	 * earlier result set is not continued.
	 */
	final void startSearch() {
		keyword = keywordInput.getText().toString().trim();

		if (TextUtils.isEmpty(keyword)) {
			Application.showShortToast(R.string.warning_empty_loan_seach_keyword);
			return;
		}

		loadingDialog.show();
		searchButton.setEnabled(false);
		pageNum = 0;
		requestUsers();
	}

	/**
	 * This reads keyword and pageNum from the fields rather than the input box, so a next-page
	 * request uses the last accepted keyword even if the box has changed since.
	 */
	final void requestUsers() {

		Api api = new Api();
		Parameter params = new Parameter();
		params.pagenum = String.valueOf(pageNum); // 从0开始
		params.pagesize = String.valueOf(25);
		params.searchkey = keyword;
		api.name = "user.list.search.get";
		api.params = params;
		api.version = "1.0";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				listCallback, errorCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.nav_search));
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.nav_search));
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
