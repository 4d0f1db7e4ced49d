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
import com.sellavik.yaoqianshu.callback.ErrorCallback;
import com.sellavik.yaoqianshu.callback.ResponseCallback;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.ManageBankCard;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.WebApiError;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's first bound bank card. When a card is loaded, the unbind button opens the
 * action popup; with no card it goes straight to the binding screen. The card is reloaded on every
 * resume and on pull-to-refresh.
 */
public class ManagingBankCardActivity extends Activity {
	private TextView titleText;
	View headerView, footerView;
	ImageView backButton;
	TextView bankNameText, cardNumberText, statusText, limitText, tipText, unbindButton;
	ImageView bankLogo;
	PullRefreshLayout refreshLayout;

	PopupWindow actionPopup;

	Bank selectedBank;

	private ResponseCallback<ApiResponses> bankCardCallback = new ResponseCallback<ApiResponses>() {

		@Override
		public void onSuccess(int type, ApiResponses response) {
			// Stops the refresh indicator whatever the result, and errorCallback does the same on
			// failure, so the spinner started in onResume ends either way.
			refreshLayout.setRefreshing(false);
			if (ApiResponses.isSuccessful(response)) {
				try {
					ManageBankCard bankCard = new Gson().fromJson(new JSONObject(response.data).getString("data"), ManageBankCard.class);
					// A total of 0 means no card. selectedBank is cleared so the unbind button
					// takes the binding path, and the header and footer are hidden.
					if (bankCard.total != 0) {
						// Only the first entry of visalist is shown and acted on.
						selectedBank = bankCard.visalist.get(0);
						bankNameText.setText(selectedBank.bankname);
						// bankcode must be a decimal string that is a valid index into WHITE_LOG.
						// Otherwise parseInt or the array access throws.
						bankLogo.setImageResource(MyBankCardActivity.WHITE_LOG[Integer.parseInt(selectedBank.bankcode)]);
						cardNumberText.setText(selectedBank.visaaccount);
					} else {
						selectedBank = null;
						bankNameText.setText("未知银行");
						bankLogo.setImageResource(R.drawable.no_card);
						statusText.setVisibility(View.GONE);
						cardNumberText.setText("未绑定银行卡");
						unbindButton.setText("前去绑定");
						headerView.setVisibility(View.GONE);
						footerView.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
				}
			}
		}
	};
	private ErrorCallback errorCallback = new ErrorCallback() {

		@Override
		public void onError(int type, WebApiError error) {
			ApiClient.handleError(error);
			refreshLayout.setRefreshing(false);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_managing_bank_card);
		initViews();
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		unbindButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (selectedBank != null) {
					actionPopup.showAsDropDown(headerView);
				} else {
					// 前去绑定 这里直接跳转绑卡页
					getWindow().getDecorView().setVisibility(View.GONE);
					Intent intent = new Intent(ManagingBankCardActivity.this, RegisteredBindingBankCardActivity.class);
					// Both binding paths pass "registered" as true.
					intent.putExtra("registered", true);
					startActivity(intent);
					finish();
				}
			}
		});

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadBankCards();
			}
		});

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
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View atcionView = LayoutInflater.from(this).inflate(R.layout.bank_card_actions, null);
		// A full-screen popup, so its backdrop covers the whole window.
		actionPopup = new PopupWindow(atcionView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		actionPopup.setFocusable(true);
		actionPopup.setOutsideTouchable(true);
		// A translucent near-black backdrop: alpha 100 of 255 (about 39%) over RGB 1, 1, 1.
		ColorDrawable dw = new ColorDrawable(Color.argb(100, 01, 01, 01));
		actionPopup.setBackgroundDrawable(dw);

		atcionView.findViewById(R.id.bind_new).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionPopup.dismiss();
				Intent intent = new Intent(ManagingBankCardActivity.this, RegisteredBindingBankCardActivity.class);
				intent.putExtra("registered", true);
				startActivity(intent);
				finish();
			}
		});
		atcionView.findViewById(R.id.unbind).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionPopup.dismiss();
				Intent intent = new Intent(ManagingBankCardActivity.this, UnbindBankCardActivity.class);
				// The bank extra is attached only when a card was loaded. The list reloads in
				// onResume after returning.
				if (selectedBank != null) {
					intent.putExtra("bank", selectedBank);
				}
				startActivityForResult(intent, 1);
			}
		});

		atcionView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionPopup.dismiss();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The spinner is shown before loading because both callbacks clear it.
		refreshLayout.setRefreshing(true);
		loadBankCards();

		com.c.a.b.a("bank");
		com.c.a.b.b(this);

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
		api.version = AppConfig.apiVersion;
		api.name = "user.visa.list.get";
		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), bankCardCallback, errorCallback);
	}

	@Override
	protected void onPause() {
		super.onPause();

		com.c.a.b.b("bank");
		com.c.a.b.a(this);
	}
}
