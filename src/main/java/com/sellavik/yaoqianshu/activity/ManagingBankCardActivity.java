/*
 * Builds a card-list request through ApiClient and hands the reply to two listener objects, one
 * for success and one for errors, each built with this activity. The views, the popup and
 * selectedBank are package-visible fields, reachable from those helper classes in the same
 * package. onCreate wires the title image, the unbind button, the refresh gesture and the three
 * popup actions, and onResume starts the spinner and the load. Analytics page start and end are
 * paired in onResume and onPause under the page name "bank".
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.VolleyError;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's first bound bank card. When a card is loaded, the right title image opens the
 * action popup; with no card the unbind button opens the binding screen. The card is reloaded on every
 * resume and on pull-to-refresh.
 */
public class ManagingBankCardActivity extends Activity {
	private TextView titleText;
	View headerView, footerView;
	ImageView backButton;
	TextView bankNameText, cardNumberText, statusText, limitText, tipText, unbindButton;
	ImageView bankLogo;
	PullRefreshLayout refreshLayout;

	/**
	 * Full-screen popup that holds the bind-new, unbind and cancel actions.
	 */
	PopupWindow actionPopup;

	Bank selectedBank;

	/**
	 * Both listeners are built at field initialization, so they hold this activity before onCreate
	 * runs, and every load reuses the same two instances.
	 */
	private Response.Listener<ApiResponses> bankCardCallback = new ManagingBankCardLoadCallback(this);
	private Response.ErrorListener errorCallback = new ManagingBankCardLoadErrorCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_managing_bank_card);
		initViews();
		// The field named backButton holds the right title image, not the back view. The back view
		// gets its own close listener in initViews.
		backButton.setOnClickListener(new ManagingBankCardMenuListener(this));
		// Uses the same add-listener class as the popup's bind-new item, so both open the same
		// flow.
		unbindButton.setOnClickListener(new ManagingBankCardAddListener(this));

		refreshLayout.setOnRefreshListener(new ManagingBankCardRefreshListener(this));

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.right_image);
		headerView = findViewById(R.id.header_view);
		footerView = findViewById(R.id.footer_view);
		unbindButton = (TextView) findViewById(R.id.unbind_button);
		titleText = (TextView) findViewById(R.id.title);
		bankNameText = (TextView) findViewById(R.id.bank_name_view);
		cardNumberText = (TextView) findViewById(R.id.card_number_view);
		bankLogo = (ImageView) findViewById(R.id.bank_logo);
		limitText = (TextView) findViewById(R.id.limit_view);
		tipText = (TextView) findViewById(R.id.tip_view);
		statusText = (TextView) findViewById(R.id.status_view);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_layout);
		titleText.setText(R.string.title_managing_bank_card);
		findViewById(R.id.back).setOnClickListener(new ManagingBankCardCloseListener(this));
		View atcionView = LayoutInflater.from(this).inflate(R.layout.bank_card_actions, null);
		// A full-screen popup, so its backdrop covers the whole window.
		actionPopup = new PopupWindow(atcionView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Focusable lets the back key dismiss the popup once the background drawable below is set.
		actionPopup.setFocusable(true);
		actionPopup.setOutsideTouchable(true);
		// A translucent near-black backdrop: alpha 100 of 255 (about 39%) over RGB 1, 1, 1.
		ColorDrawable dw = new ColorDrawable(Color.argb(100, 01, 01, 01));
		actionPopup.setBackgroundDrawable(dw);

		atcionView.findViewById(R.id.bind_new).setOnClickListener(new ManagingBankCardAddListener(this));
		atcionView.findViewById(R.id.unbind).setOnClickListener(new ManagingBankCardUnbindListener(this));

		atcionView.findViewById(R.id.cancel).setOnClickListener(new ManagingBankCardCancelListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The spinner is shown before loading because both callbacks clear it.
		refreshLayout.setRefreshing(true);
		loadBankCards();

		com.analytics.agent.AnalyticsAgent.onPageStart("bank");
		com.analytics.agent.AnalyticsAgent.onResume(this);

	}

	final void loadBankCards() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.userid = Application.getUserId();
		// Queries cards with statuses 1, 2 and 3, with querytype "0" and sourcetype "1".
		List<Integer> status = new ArrayList<Integer>();
		status.add(1);
		status.add(2);
		status.add(3);
		params.statusarray = status;
		params.querytype = String.valueOf(0);
		params.sourcetype = String.valueOf(1);
		api.params = params;
		// Unlike the other requests in these screens, this one also sets api.version from
		// AppConfig.apiVersion.
		api.version = AppConfig.apiVersion;
		api.name = "user.visa.list.get";
		// Both callbacks are passed, so success and failure each reach a listener that can stop
		// the spinner started in onResume.
		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), bankCardCallback, errorCallback);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Must use the same page name as the onPageStart call in onResume so the two calls pair
		// up.
		com.analytics.agent.AnalyticsAgent.onPageEnd("bank");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
