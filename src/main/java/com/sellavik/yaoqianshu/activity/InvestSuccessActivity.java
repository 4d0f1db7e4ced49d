/*
 * Shows the result of a placed bet. onCreate reads the bet id and title from the intent, requests
 * the bet's order detail and shows the content at once. The reply goes to detailCallback and
 * failures to errorCallback. showDetail then fills the amount, time and order number from the
 * invest field, which must be set before it is called, while the title comes straight from the
 * intent.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.android.volley.Response;

public class InvestSuccessActivity extends Activity
{
	View contentView;
	private TextView amountText;
	private TextView titleText;
	private TextView timeText;
	private TextView orderNoText;
	private String betTitle;
	private String betId;
	Invest invest;
	
	private Response.Listener<ApiResponses> detailCallback = new InvestSuccessLoadCallback(this);
	private Response.ErrorListener errorCallback = new InvestSuccessFailCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_success);
		initViews();
		betId = getIntent().getStringExtra("id");
		betTitle = getIntent().getStringExtra("title");
		requestDetail();
		// The content is shown right after the request is sent, without waiting for the reply, so
		// the text views keep whatever they held until showDetail runs.
		contentView.setVisibility(View.VISIBLE);
		findViewById(R.id.closeButton).setOnClickListener(new InvestSuccessCloseListener(this));
	}
	
	private void initViews()
	{
		contentView = findViewById(R.id.loan_header);
		contentView.setOnTouchListener(new InvestSuccessTouchListener(this));
		((TextView) findViewById(R.id.header_title_text)).setText(R.string.title_invest_success);
		findViewById(R.id.header_back_button).setOnClickListener(new InvestSuccessBackListener(this));
		amountText = (TextView) findViewById(R.id.bet_amount_text);
		titleText = (TextView) findViewById(R.id.title_text);
		timeText = (TextView) findViewById(R.id.time_text);
		orderNoText = (TextView) findViewById(R.id.order_no_text);
	}
	
	/**
	 * Asks for the order detail of the bet whose id came with the intent; a missing extra sends a
	 * null betid.
	 */
	private void requestDetail()
	{
		Api reqData = new Api();
        
        Parameter params = new Parameter();
        params.betid = betId;
        reqData.params = params;
        reqData.name = "bet.order.detail.get";
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, reqData),
        		detailCallback, errorCallback);
	}

	/**
	 * Reads invest, which this class never assigns, so a null invest here fails at the first field
	 * read. The amount is formatted as money inside the text_withdraw_amount string.
	 */
	final void showDetail()
	{
		titleText.setText(betTitle);
		amountText.setText(Html.fromHtml(
				getString(R.string.text_withdraw_amount, MoneyFormatter.formatMoney(invest.betval))));
		timeText.setText(invest.bettime);
		orderNoText.setText(invest.orderno);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("investSuccess");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("investSuccess");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
