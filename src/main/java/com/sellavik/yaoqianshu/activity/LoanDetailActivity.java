/*
 * Shows one loan's details. onCreate binds the views, reads a loan id and a serialized Loan from
 * the launching Intent, and sends a detail request whose reply goes to detailListener or
 * errorListener. bindLoanData fills the views from the loan field and picks which panels show
 * according to loanstatus. Taps on the guarantor row, the bet count and the invest button open
 * other screens, and the invest path first checks the current user's block type and balance. Page
 * start and end are reported to the analytics agent in onResume and onPause.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.view.DonutProgress;

import java.util.Timer;

public class LoanDetailActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	private TextView mainValView;
	private TextView rateView;
	private TextView repayView;
	private TextView interestView;
	private TextView loanedView;
	private TextView dayCountView;
	private TextView loanDaysView;
	private TextView endTimeView;
	private TextView auditTimeView;
	private TextView repayTimeView;
	private TextView warrantyView;
	private TextView investButton;
	private TextView betCountView;
	private View refundPanel;
	private View payPanel;
	private View progressPanel;
	private String loanId;
	private View overduePanel;
	View rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_detail);
		initViews();
		// Either extra may be absent, but loadDetail needs at least one of the two: the id, or a
		// Loan with loanid set.
		loanId = getIntent().getStringExtra("loanId");
		loan = (Loan) getIntent().getSerializableExtra("loan");
		rootView.setVisibility(View.VISIBLE);
		findViewById(R.id.loan_guarantor).setOnClickListener(this);
		betCountView.setOnClickListener(this);
		loadDetail();
	}

	/**
	 * Must run after setContentView, because findViewById only searches the inflated layout and
	 * would return null before it.
	 */
	private void initViews() {
		this.rootView = findViewById(R.id.root_view);
		rootView.setOnTouchListener(new LoanDetailTouchListener(this));
		findViewById(R.id.back_btn).setOnClickListener(new LoanDetailBackListener(this));
		titleView = (TextView) findViewById(R.id.title);
		this.loanedView = (TextView) findViewById(R.id.loan_loaned);
		this.mainValView = (TextView) findViewById(R.id.loan_main_val);
		this.rateView = (TextView) findViewById(R.id.loan_rate);
		this.warrantyView = (TextView) findViewById(R.id.warranty_count);
		this.betCountView = (TextView) findViewById(R.id.bet_count);
		this.repayTimeView = (TextView) findViewById(R.id.loan_repay_endtime);
		this.dayCountView = (TextView) findViewById(R.id.loan_day_count);
		this.loanDaysView = (TextView) findViewById(R.id.loan_loan_daycount);
		this.auditTimeView = (TextView) findViewById(R.id.loan_audit_time);
		this.endTimeView = (TextView) findViewById(R.id.loan_end);
		this.interestView = (TextView) findViewById(R.id.interestval);
		this.repayView = (TextView) findViewById(R.id.repay_val);
		this.progressView = (DonutProgress) findViewById(R.id.loan_progress);
		this.progressPanel = findViewById(R.id.progress_panel);
		this.overduePanel = findViewById(R.id.overdue_panel);
		this.payPanel = findViewById(R.id.loan_pay_panel);
		this.investButton = (TextView) findViewById(R.id.loan_bet);
		this.refundPanel = findViewById(R.id.refund_panel);
	}

	private void loadDetail() {
		Api api = new Api();
		Parameter p = new Parameter();
		// The explicit id extra wins. The serialized Loan is used only when no id was passed, and
		// if both are missing this line throws a NullPointerException.
		p.loanid = loanId == null ? loan.loanid : loanId;
		api.params = p;
		api.name = "loan.order.detail.get";
		api.version = AppConfig.apiVersion;
		ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), detailListener, errorListener);
	}

	/**
	 * These listeners are field initializers, so they are built with this activity during
	 * construction, before onCreate runs.
	 */
	private Response.Listener<ApiResponses> detailListener = new LoanDetailResponseCallback(this);
	private Response.Listener<ApiResponses> extraListener = new LoanDetailStatusCallback(this);
	private Response.ErrorListener errorListener = new LoanDetailErrorCallback(this);
	/**
	 * Package-private rather than private, so other classes in this package can read and replace
	 * these two fields.
	 */
	DonutProgress progressView;
	Loan loan;

	/**
	 * Expects loan to be non-null. Each case sets visibility only for some views, so any view a
	 * case leaves alone keeps its layout default or its state from an earlier binding. A status
	 * outside 0, 1, 2, 3 and 7 changes no visibility but still fills the texts below the switch.
	 */
	final void bindLoanData() {
		this.titleView.setText(loan.loantitle);
		this.endTimeView.setText(MoneyFormatter.formatDate(loan.loanendtime, 1));
		switch (loan.loanstatus) {
		case 1:
			this.progressPanel.setVisibility(View.VISIBLE);
			this.overduePanel.setVisibility(View.GONE);
			this.repayTimeView.setVisibility(View.GONE);
			this.repayView.setVisibility(View.GONE);
			this.interestView.setVisibility(View.GONE);
			this.payPanel.setVisibility(View.VISIBLE);
			this.endTimeView.setVisibility(View.VISIBLE);
			this.investButton.setVisibility(View.VISIBLE);
			// The invest button gets its click listener only here, so it responds only after a
			// loan has been bound with status 1.
			this.investButton.setOnClickListener(this);
			this.progressView.setTextColor(getResources().getColor(R.color.main_red));
			this.progressView.setText(getString(R.string.invest_is_doing, MoneyFormatter.formatNumber(loan.loanprogress)));
			// A new Timer runs LoanProgressTimerTask on a background thread, first after 100 ms
			// and then every 100 ms. The task receives the timer itself. In this case the progress
			// value is not set directly, unlike in the other statuses.
			Timer timer0 = new Timer();
			timer0.schedule(new LoanProgressTimerTask(this, timer0), 100, 100);
			break;
		case 0:
			this.progressPanel.setVisibility(View.GONE);
			this.investButton.setVisibility(View.GONE);
			this.refundPanel.setVisibility(View.GONE);
			this.loanedView.setVisibility(View.GONE);
			this.overduePanel.setVisibility(View.GONE);
			this.repayTimeView.setVisibility(View.GONE);
			this.payPanel.setVisibility(View.GONE);
			this.endTimeView.setVisibility(View.GONE);
			this.progressView.setProgress(0);
			this.progressView.setText(loan.loanstatuslabel_short);
			this.progressView.setTextColor(getResources().getColor(R.color.progress_unfinished));
			break;
		case 2:
			this.progressPanel.setVisibility(View.VISIBLE);
			this.overduePanel.setVisibility(View.VISIBLE);
			this.repayTimeView.setVisibility(View.VISIBLE);
			this.payPanel.setVisibility(View.GONE);
			this.endTimeView.setVisibility(View.GONE);
			this.investButton.setVisibility(View.GONE);
			this.progressView.setText(loan.loanstatuslabel_short);
			// An overdue loan, with isoverdue equal to 1, shows real progress and the repay and
			// interest lines. Otherwise progress is reset to 0 and the refund panel and loaned
			// amount are shown instead.
			if (loan.isoverdue == 1) {
				this.progressView.setProgress((int) loan.loanprogress);
				this.refundPanel.setVisibility(View.GONE);
				this.loanedView.setVisibility(View.GONE);
				this.repayView.setVisibility(View.VISIBLE);
				this.interestView.setVisibility(View.VISIBLE);
				this.repayView.setText(R.string.product_has_loaned);
				this.progressView.setTextColor(getResources().getColor(R.color.txt_red_deep));
			} else {
				this.progressView.setProgress(0);
				this.refundPanel.setVisibility(View.VISIBLE);
				this.loanedView.setVisibility(View.VISIBLE);
				this.repayView.setVisibility(View.GONE);
				this.interestView.setVisibility(View.GONE);
				this.progressView.setTextColor(getResources().getColor(R.color.progress_unfinished));
			}
			break;
		case 3:
			this.progressPanel.setVisibility(View.VISIBLE);
			this.refundPanel.setVisibility(View.GONE);
			this.loanedView.setVisibility(View.GONE);
			this.overduePanel.setVisibility(View.VISIBLE);
			this.repayTimeView.setVisibility(View.VISIBLE);
			this.payPanel.setVisibility(View.GONE);
			this.endTimeView.setVisibility(View.GONE);
			// The cast to int drops any fraction of loanprogress, so 99.7 becomes 99.
			this.progressView.setProgress((int)loan.loanprogress);
			this.investButton.setVisibility(View.GONE);
			progressView.setText(loan.loanstatuslabel_short);
			repayView.setText(R.string.product_has_loaned);
			break;
		case 7:
			this.investButton.setVisibility(View.GONE);
			this.progressView.setText(loan.loanstatuslabel_short);
			this.progressPanel.setVisibility(View.VISIBLE);
			this.refundPanel.setVisibility(View.VISIBLE);
			this.loanedView.setVisibility(View.VISIBLE);
			this.repayView.setVisibility(View.GONE);
			this.interestView.setVisibility(View.GONE);
			this.overduePanel.setVisibility(View.GONE);
			this.repayTimeView.setVisibility(View.GONE);
			this.payPanel.setVisibility(View.VISIBLE);
			this.endTimeView.setVisibility(View.VISIBLE);
			this.progressView.setProgress((int) loan.loanprogress);
			break;
		default:
			break;
		}
		this.dayCountView.setText(getString(R.string.occupied_days, loan.interestdaycount));
		this.rateView.setText(Html.fromHtml(getString(R.string.rate_temp, MoneyFormatter.formatNumber(loan.loanrate))));
		// The main value is divided by 10000 before formatting, so 250000 is shown as 25. If the
		// field is integral, the remainder is lost, so 255000 also shows 25.
		this.mainValView.setText(Html.fromHtml(getString(R.string.yuan_desc, MoneyFormatter.formatNumber(loan.loanmainval / 10000))));
		this.warrantyView.setText(String.valueOf(loan.warrantycount));
		this.betCountView.setText(String.valueOf(loan.betcount));
		// loanedView and interestView share the product_has_loaned_money template and differ only
		// in the amount passed in.
		this.loanedView.setText(Html.fromHtml(getString(R.string.product_has_loaned_money, MoneyFormatter.formatMoney(loan.loanedmainval))));
		this.loanDaysView.setText(getString(R.string.occupied_days, loan.loandaycount));
		this.interestView
				.setText(Html.fromHtml(getString(R.string.product_has_loaned_money, MoneyFormatter.formatMoney(loan.repayableinterestval))));
		this.auditTimeView.setText(MoneyFormatter.formatDate(loan.audit_time, 1));
		// TextUtils.isEmpty is true for both null and "", so ur_time is shown only when it holds
		// text. In every other case the scheduled repayendtime is shown.
		if(TextUtils.isEmpty(loan.ur_time)){
			this.repayTimeView.setText(MoneyFormatter.formatDate(loan.repayendtime, 1));	
		} else {
			this.repayTimeView.setText(MoneyFormatter.formatDate(loan.ur_time, 1));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loan_guarantor:
			Intent intent = new Intent(this, GuarantorActivity.class);
			// Reads loan.loanid rather than the loanId extra, so this tap needs loan to have been
			// set.
			intent.putExtra("loanId", loan.loanid);
			startActivity(intent);
			break;
		case R.id.bet_count:
			Intent investors = new Intent(this, InvestorActivity.class);
			investors.putExtra("loanId", loan.loanid);
			// The count extra is loanedmainval cast to int, which drops any fraction, so 1234.56
			// becomes 1234.
			investors.putExtra("count", (int) loan.loanedmainval);
			startActivity(investors);
			break;
		case R.id.loan_bet:
			// The block check comes first, so a user with blocktype 2 gets the toast and never
			// sees the recharge dialog, even with a zero balance.
			if(Application.getUser().blocktype == 2){
				Application.showShortToast(R.string.money_blockede);
			} else if (Application.getUser().accountval == 0) {
				new AlertDialog.Builder(this).setMessage(R.string.makesure_recharge_now).setPositiveButton(R.string.recharge_now, new DialogOpenMainListener(this))
						.setNegativeButton(R.string.cancel, new LoanDetailDialogDismissListener(this)).create().show();
			} else {
				Intent i = new Intent(this, InvestActivity.class);
				// The whole Loan is passed as a Serializable extra, so the invest screen gets a
				// copy of the fields bound here.
				i.putExtra("loan", loan);
				startActivity(i);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name has to match the one given to onPageEnd in onPause, so that the start and
		// end of each visit pair up.
		com.analytics.agent.AnalyticsAgent.onPageStart("loanDetail");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("loanDetail");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

}
