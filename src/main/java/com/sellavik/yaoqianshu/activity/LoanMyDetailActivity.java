/*
 * Shows the details of one of the user's own loans and lets the user act on it. onCreate inflates
 * the layout, looks up the views and, if the launching intent carried a serialized loan, fills the
 * screen from it at once through bindLoan. Each onResume then requests the loan detail and the
 * user's red-packet info again, and posts the stored share id if a share was flagged. Which
 * sections and buttons show depends on loan.loanstatus. The loan field and the "loanId" extra are
 * the shared state that every request and click reads its loan id from.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import com.sellavik.yaoqianshu.view.DonutProgress;

import java.util.Timer;

/**
 * Serves as click listener for the add-guarantor view and, only in status 1, the action button;
 * onClick tells them apart by view id.
 */
public class LoanMyDetailActivity extends Activity implements OnClickListener {

    /**
     * Null when the intent has no "loan" extra; bindLoan, postAction and the action_btn branch of
     * onClick dereference it, so they must run only once it is set.
     */
    Loan loan;
    /**
     * When non-null this takes priority over loan.loanid in requestDetail, while onClick prefers
     * loan.loanid.
     */
    private String loanId;
    private View ongoingSection;
    private View overdueSection;
    private View bottomSection;
    private TextView loanTitleText;
    private TextView endTimeText;
    private TextView raisedAmountText;
    private TextView mainValText;
    private TextView rateText;
    private TextView warrantyCountText;
    private TextView betCountText;
    private TextView repayTimeText;
    private TextView repayInterestText;
    private TextView interestDaysText;
    private TextView loanDaysText;
    private TextView auditTimeText;
    private TextView actionButton;
    private TextView statusText;
    private View progressSection;
    private View subSection;
    DonutProgress progressRing;
    private View cancelSection;
    View rootView;

    // callbacks
    private Response.Listener<ApiResponses> detailCallback = new LoanDetailLoadCallback(this);
    /**
     * Receives the reply to postAction's request; errorCallback serves both the detail request and
     * this one.
     */
    private Response.Listener<ApiResponses> actionCallback = new LoanDetailCloseCallback(this);
    private Response.ErrorListener errorCallback = new LoanMyDetailErrorCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myloan_detail);
        // Must run before bindLoan, which writes into the views it looks up.
        initViews();
        // Both extras are optional, but requestDetail in onResume needs at least one of them to
        // build its loan id.
        loan = (Loan) getIntent().getSerializableExtra("loan");
        loanId = getIntent().getStringExtra("loanId");
        // Binding here shows the passed-in loan straight away, before the detail request sent from
        // onResume has answered.
        if (loan != null) {
            bindLoan();
        }
        rootView.setVisibility(View.VISIBLE);

        // Its onClick branch reads loan.loanid, or the "loanId" extra when no loan is set yet.
        findViewById(R.id.add_guarantor).setOnClickListener(this);
    }

    /**
     * Looks up every view field once; layout ids such as rasied_amount are used as they stand.
     */
    private void initViews() {
        rootView = findViewById(R.id.root);
        rootView.setOnTouchListener(new LoanDetailTouchBlocker(this));
        // back button
        findViewById(R.id.header_back_btn).setOnClickListener(new
                LoanDetailBackClickListener(this));
        loanTitleText = (TextView) findViewById(R.id.header_title_text);
        raisedAmountText = (TextView) findViewById(R.id.rasied_amount);
        mainValText = (TextView) findViewById(R.id.loan_amount);
        rateText = (TextView) findViewById(R.id.loan_rate);
        warrantyCountText = (TextView) findViewById(R.id.warranty_count);
        betCountText = (TextView) findViewById(R.id.bet_count);
        repayTimeText = (TextView) findViewById(R.id.repay_time);
        repayInterestText = (TextView) findViewById(R.id.repay_interest);
        interestDaysText = (TextView) findViewById(R.id.loan_interest_day_count);
        loanDaysText = (TextView) findViewById(R.id.loan_day_count);
        auditTimeText = (TextView) findViewById(R.id.loan_audit_time);
        actionButton = (TextView) findViewById(R.id.action_btn);
        endTimeText = (TextView) findViewById(R.id.end_time);
        progressRing = (DonutProgress) findViewById(R.id.progressDownload);
        progressSection = findViewById(R.id.progress);
        subSection = findViewById(R.id.submitted);
        statusText = (TextView) findViewById(R.id.loan_status_label);
        bottomSection = findViewById(R.id.bottom_bar);
        cancelSection = findViewById(R.id.cancel_bar);
        overdueSection = findViewById(R.id.overdue_count_bar);
        ongoingSection = findViewById(R.id.ongoing_bar);
    }

    /**
     * Builds "loan.myorder.detail.get" with the loan id, fromtype "0" and the configured API
     * version, and hands it to ApiClient with detailCallback and errorCallback. Because onResume
     * calls it, the detail is fetched again each time the screen comes back.
     */
    private void requestDetail() {
        Api api = new Api();
        Parameter param = new Parameter();
        param.loanid = loanId == null ? loan.loanid : loanId;
        param.fromtype = String.valueOf(0);
        api.params = param;
        api.name = "loan.myorder.detail.get";
        api.version = AppConfig.apiVersion;
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), detailCallback, errorCallback);
    }

    /**
     * 撤消借款
     **/
    final void postAction() {
        // Sends action "0" for loan.loanid and the current user; unlike requestDetail it ignores
        // the "loanId" extra.
        Api api = new Api();
        Parameter param = new Parameter();
        param.loanid = loan.loanid;
        param.action = String.valueOf(0);
        param.userid = Application.getUserId();
        api.params = param;
        api.name = "loan.item.action.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), actionCallback, errorCallback);
    }

    /**
     * 拿红包信息
     **/
    private void requestRedInfo() {
        // Sent through sendRequestFlagged with no error listener, so a failure reaches no handler
        // in this class.
        Api api = new Api();
        Parameter param = new Parameter();
        param.userid = Application.getUserId();
        api.params = param;
        api.name = "user.red.info.get";
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), new LoanDetailTriggerCallback(this), null);
    }

    /**
     * 分享
     **/
    private void postShare() {
        // Reads the "shareId" preference at call time; both listeners are null, so the reply is
        // not handled here.
        Api api = new Api();
        Parameter param = new Parameter();
        param.userid = Application.getUserId();
        param.triggerid = PreferenceUtil.getString(this, "shareId");
        api.params = param;
        api.name = "user.red.item.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), null, null);
    }

    /**
     * 根据借款状态显示内容
     **/
    final void bindLoan() {
        // Title and end time are set for every status; the switch sets visibility and ring text
        // per status, and the fields after it are filled whatever the status. A status outside 0,
        // 1, 2, 3 and 7 leaves visibilities as the layout or an earlier bind left them.
        loanTitleText.setText(loan.loantitle);
        endTimeText.setText(MoneyFormatter.formatDate(loan.loanendtime, 1));
        switch (loan.loanstatus) {
            // Status 0 hides every section and shows an empty ring with the short status label in
            // weak red.
            case 0:
                progressSection.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                subSection.setVisibility(View.GONE);
                raisedAmountText.setVisibility(View.GONE);
                overdueSection.setVisibility(View.GONE);
                repayTimeText.setVisibility(View.GONE);
                ongoingSection.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);

                progressRing.setProgress(0);
                progressRing.setText(loan.loanstatuslabel_short);
                progressRing.setTextColor(getResources().getColor(R.color.weak_red_text));
                break;
            // Only this status makes the activity the button's listener, so the cancel dialog in
            // onClick is reached from status 1 alone.
            case 1:
                progressSection.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                subSection.setVisibility(View.VISIBLE);
                raisedAmountText.setVisibility(View.VISIBLE);
                overdueSection.setVisibility(View.GONE);
                repayTimeText.setVisibility(View.GONE);
                ongoingSection.setVisibility(View.VISIBLE);
                endTimeText.setVisibility(View.VISIBLE);

                progressRing.setTextColor(getResources().getColor(R.color.progress_text_color));
                // Unlike statuses 2, 3 and 7, no setProgress call is made here.
                progressRing.setText(getString(R.string.loan_progress, MoneyFormatter.formatNumber(loan.loanprogress)));
                actionButton.setText(R.string.loan_my_cancle_loan);
                actionButton.setOnClickListener(this);


                // schedule the progress updater
                final Timer timer = new Timer();
                // A new Timer is created on each bind in status 1 and handed to the task, which
                // first runs after 100 ms and then every 100 ms on the timer's own thread.
                timer.schedule(new LoanDetailProgressTask(this, timer), 100, 100);
                break;
            case 2:
                progressSection.setVisibility(View.VISIBLE);
                subSection.setVisibility(View.GONE);
                raisedAmountText.setVisibility(View.GONE);
                overdueSection.setVisibility(View.VISIBLE);
                repayTimeText.setVisibility(View.VISIBLE);
                ongoingSection.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);

                progressRing.setProgress((int) loan.loanprogress);
                statusText.setText(R.string.loan_my_repaying);
                progressRing.setText(loan.loanstatuslabel_short);
                // 判断是否逾期
                if (loan.isoverdue == 1) {
                    // isoverdue 1 picks the repay-again label; any other value picks the
                    // immediate-repayment label.
                    actionButton.setText(R.string.loan_my_repayment_again);
                } else {
                    actionButton.setText(R.string.loan_my_repayment_immediately);
                }
                // debtstartrepay 0 hides the button; any other value shows it and replaces its
                // click listener with a RepaymentClickListener.
                if (loan.debtstartrepay == 0) {
                    actionButton.setVisibility(View.GONE);
                } else {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setOnClickListener(new RepaymentClickListener(this));
                }
                break;
            // Only this case touches the cancel and bottom bars, so they stay hidden if the
            // activity later rebinds with another status.
            case 3:
                progressSection.setVisibility(View.VISIBLE);
                subSection.setVisibility(View.GONE);
                raisedAmountText.setVisibility(View.GONE);
                overdueSection.setVisibility(View.VISIBLE);
                repayTimeText.setVisibility(View.VISIBLE);
                ongoingSection.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);

                progressRing.setProgress((int) loan.loanprogress);
                actionButton.setVisibility(View.GONE);
                progressRing.setText(loan.loanstatuslabel_short);
                statusText.setText(R.string.loan_my_repaying);
                cancelSection.setVisibility(View.GONE);
                bottomSection.setVisibility(View.GONE);
                break;
            // Status 7 shows the same sections as status 1 but without the action button or a
            // timer, and sets the ring's progress directly.
            case 7:
                actionButton.setVisibility(View.GONE);
                progressRing.setText(loan.loanstatuslabel_short);
                progressSection.setVisibility(View.VISIBLE);
                subSection.setVisibility(View.VISIBLE);
                raisedAmountText.setVisibility(View.VISIBLE);
                overdueSection.setVisibility(View.GONE);
                repayTimeText.setVisibility(View.GONE);
                ongoingSection.setVisibility(View.VISIBLE);
                endTimeText.setVisibility(View.VISIBLE);
                progressRing.setProgress((int) loan.loanprogress);
                break;
        }
        interestDaysText.setText(getString(R.string.day_fmt, loan.interestdaycount));
        // Html.fromHtml parses the formatted text, so markup in these format resources is
        // rendered.
        rateText.setText(Html.fromHtml(getString(R.string.loan_rate_per_month_fmt, MoneyFormatter.formatNumber(loan.loanrate))));
        // Shown in 10000s with its fraction: 125000 gives 12.5.
        mainValText.setText(Html.fromHtml(getString(R.string.my_loan_detail_amount_txt_fmt, MoneyFormatter.formatNumber(loan.loanmainval / 10000))));
        warrantyCountText.setText(String.valueOf(loan.warrantycount));
        betCountText.setText(String.valueOf(loan.betcount));
        raisedAmountText.setText(Html.fromHtml(getString(R.string.loan_detail_amount_txt_fmt, MoneyFormatter.formatMoney(loan.loanedmainval))));
        repayInterestText.setText(Html.fromHtml(getString(R.string.loan_detail_amount_txt_fmt, MoneyFormatter.formatMoney(loan.repayableinterestval))));
        loanDaysText.setText(getString(R.string.day_fmt, loan.loandaycount));
        auditTimeText.setText(MoneyFormatter.formatDate(loan.audit_time, 1));
        // A non-empty ur_time overrides repayendtime; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(loan.ur_time)) {
            repayTimeText.setText(MoneyFormatter.formatDate(loan.repayendtime, 1));
        } else {
            repayTimeText.setText(MoneyFormatter.formatDate(loan.ur_time, 1));
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.add_guarantor:
                Intent addGuarantor = new Intent(this, GuarantorActivity.class);
                addGuarantor.putExtra("loanId", loan != null ? loan.loanid : loanId);
                startActivity(addGuarantor);
                break;
            case R.id.action_btn:
                // has loan amount
                if (loan.loanedmainval > 0) {
                    // The message is built by joining intro text, the raised amount, an amount
                    // suffix, betcount and closing text; a raised 5000 from 3 backers reads in
                    // that order.
                    String content = getString(R.string.loan_my_cancle_content1) + getString(R.string.loan_my_cancle_content2) + MoneyFormatter.formatNumber(loan.loanedmainval) + getString(R.string.loan_my_cancle_amount_suffix) + loan.betcount + getString(R.string.loan_my_cancle_content3);
                    new AlertDialog.Builder(this).setMessage(content).setNegativeButton(R.string.cacel, new
                            LoanDetailCancelDialogListener(this)).setPositiveButton(R.string.confirm, new
                            LoanDetailConfirmDialogListener(this)).show();
                } else {
                    // NO loan amount
                    new AlertDialog.Builder(this).setMessage(R.string.loan_my_cancle_content1).setNegativeButton(R.string.cacel, new LoanDetailDismissDialogListener(this)).setPositiveButton(R.string.confirm, new LoanDetailRetryDialogListener(this)).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageStart("loanMyDetail");
        com.analytics.agent.AnalyticsAgent.onResume(this);
        requestDetail();
        requestRedInfo();
        // postShare reads "shareId" before it is cleared below, so this order must be kept;
        // clearing the flag keeps the next resume from sending it again.
        if (AppConfig.shareSucceeded) {
            postShare();
            AppConfig.shareSucceeded = false;
            PreferenceUtil.putString(this, "shareId", null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageEnd("loanMyDetail");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }


}
