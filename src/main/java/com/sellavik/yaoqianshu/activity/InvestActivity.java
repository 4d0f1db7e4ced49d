/*
 * Shows one loan's investment form and submits the user's stake. onCreate reads the serialized
 * loan and an optional bet id from the launching intent, fills the header views through bindLoan,
 * and wires listener objects that each hold this activity. Every onResume calls requestDetail,
 * which asks for the loan detail and the user's profile in one batched call answered at
 * detailCallback. requestCalc sends the amount in mainValue with the loan's rate and interest days
 * for a calculation, and placeBet posts the bet. All three requests share errorCallback, and each
 * reads the loan field, so it must be set before any of them runs.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.DonutProgress;

import java.util.Timer;

public class InvestActivity extends Activity
{
	private TextView amountText;
	private TextView rateText;
	private TextView warrantyText;
	private TextView interestText;
	private TextView titleText;
	private TextView remainText;
	TextView minInvestText;
	TextView investButton;
	private TextView confirmButton;
	private View moreButton;
	EditText amountInput;
	DonutProgress progressDonut;
	View toggleView;
	View headerView;
	Loan loan;
	String mainValue;
    private String betId;
	
	/**
	 * The callbacks are built during field initialization, before onCreate, and each holds this
	 * activity; the same instances serve every request of their kind.
	 */
	private Response.Listener<ApiResponses> detailCallback = new LoanLoadCallback(this);
    private Response.Listener<ApiResponses> betCallback = new InvestResultCallback(this);
	private Response.ErrorListener errorCallback = new InvestFailureCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);
		
		initViews();
		// bindLoan and every request dereference loan, so the intent must carry it; without the
		// extra it is null and the first field read in bindLoan fails.
		loan = (Loan) getIntent().getSerializableExtra("loan");
        // betId is optional: when the extra is absent it stays null, and placeBet creates a new
        // bet instead of updating one.
        betId = getIntent().getStringExtra("id");
		// Runs after initViews because it writes into the views found there.
		bindLoan();
		// The minimum-invest label is filled with a formatted zero amount, not with a value taken
		// from the loan.
		minInvestText.setText(getString(R.string.text_min_invest, MoneyFormatter.formatMoney(0.0)));
		// The agreement toggle always starts unselected on creation.
		toggleView.setSelected(false);
		toggleView.setOnClickListener(new ToggleSelectedListener(this));
        confirmButton.setOnClickListener(new ToggleAgreementListener(this));
        moreButton.setOnClickListener(new OpenWebListener(this));
        warrantyText.setOnClickListener(new OpenGuarantorListener(this));
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        investButton.setOnClickListener(new InvestClickListener(this));
	}

    private void initViews()
	{
		headerView = findViewById(R.id.loan_header);
		((TextView) findViewById(R.id.header_title_text)).setText(R.string.title_invest_form);
		findViewById(R.id.header_back_button).setOnClickListener(new FinishClickListener(this));
		
		titleText = (TextView) findViewById(R.id.title_text);
		amountText = (TextView) findViewById(R.id.amount_text);
		rateText = (TextView) findViewById(R.id.rate_text);
		warrantyText = (TextView) findViewById(R.id.warranty_text);
		interestText = (TextView) findViewById(R.id.accrualday_text);
		remainText = (TextView) findViewById(R.id.remain_amount);
		
		minInvestText = (TextView) findViewById(R.id.min_invest_text);
		confirmButton = (TextView) findViewById(R.id.invest_confirm);
		toggleView = findViewById(R.id.selected_toggle);
		
		moreButton = findViewById(R.id.risk_more_button);
		amountInput = (EditText) findViewById(R.id.invest_amount);
		investButton = (TextView) findViewById(R.id.invest_button);
		
		progressDonut = (DonutProgress) findViewById(R.id.donut_progress);
	}
	
	/**
	 * Asks for calculated order values with loan type 0, the amount currently in mainValue, and
	 * the loan's rate and interest-day count as strings. Each call makes a new
	 * InterestResponseCallback for the reply, while failures go to the shared errorCallback.
	 */
	final void requestCalc()
	{
		Api reqData = new Api();
        
        Parameter params = new Parameter();
        params.userid = Application.getUserId();
        params.loantype = String.valueOf(0);
        params.mainval = mainValue;
        params.loanrate = String.valueOf(loan.loanrate);
        params.interestdaycount = String.valueOf(loan.interestdaycount);
        
        reqData.params = params;
        reqData.name = "loan.order.calcvals.get";
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, reqData),
        		new InterestResponseCallback(this), errorCallback);
	}
	
	/**
	 * Packs two calls into one body, whose first argument is 2: the loan detail by loanid, which
	 * alone carries the configured API version, and the user's profile with actiontype 0. Both
	 * replies reach detailCallback. Because onResume calls this, the data is fetched again each
	 * time the screen returns to the foreground.
	 */
	private void requestDetail()
	{
		Api reqData = new Api();
        
        Parameter params1 = new Parameter();
        params1.loanid = loan.loanid;
        reqData.params = params1;
        reqData.name = "loan.order.detail.get";
        reqData.version = AppConfig.apiVersion;
        
        Api reqData1 = new Api();
        
        Parameter params = new Parameter();
        params.actiontype = String.valueOf(0);
        params.userid = Application.getUserId();
        reqData1.params = params;
        reqData1.name = "user.profile.info.get";
        
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(2, reqData, reqData1),
        		detailCallback, errorCallback);
	}

	/**
	 * The donut's colour, size and bold style are set before its status text. A Timer fires
	 * ProgressTimerTask every 100 ms after a first 100 ms delay, and the task is given the timer
	 * itself.
	 */
	final void bindLoan()
	{
		titleText.setText(loan.loantitle);
		progressDonut.setTextColor(getResources().getColor(R.color.task_text_color));
		progressDonut.setTextSize(getResources().getDimensionPixelSize(R.dimen.tab_text_size));
		progressDonut.setBold(true);
		Timer timer = new Timer();
		timer.schedule(new ProgressTimerTask(this,timer), 100, 100);
		rateText.setText(Html.fromHtml(getString(R.string.text_rate, MoneyFormatter.formatNumber(loan.loanrate))));
		// Shown in 10000s with its fraction: 125000 gives 12.5.
		amountText.setText(Html.fromHtml(getString(R.string.text_loan_amount, MoneyFormatter.formatNumber(loan.loanmainval / 10000))));
		progressDonut.setText(loan.loanstatuslabel);
		warrantyText.setText(Html.fromHtml(getString(R.string.text_warranty, loan.warrantycount)));
		interestText.setText(Html.fromHtml(getString(R.string.text_accrualday, loan.interestdaycount)));
		// The remaining amount is the loan total minus what is already lent: 500000 and 125000
		// give 375000, formatted as money.
		remainText.setText(Html.fromHtml(getString(R.string.text_remain_amount,
				MoneyFormatter.formatMoney(loan.loanmainval - loan.loanedmainval))));
	}
	
	final void placeBet(String amount)
	{
		Api reqData = new Api();
        
        Parameter params = new Parameter();
        params.loanid = loan.loanid;
        // an existing bet id means the bet is updated instead of created
        if (TextUtils.isEmpty(betId))
            params.actiontype = String.valueOf(0);
        else {
            params.actiontype = String.valueOf(1);
            params.betid = betId;
        }
        params.betval = amount;
        reqData.params = params;
        reqData.name = "bet.order.item.post";
        // Sent with method 1, where the reads use 0; the outcome goes to betCallback.
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, reqData),
        		betCallback, errorCallback);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

        com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_invest));
        com.analytics.agent.AnalyticsAgent.onResume(this);
		requestDetail();
    }

	@Override
	protected void onPause()
	{
		super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_invest));
        com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
