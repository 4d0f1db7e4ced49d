/*
 * Previews a loan the user has filled in but not yet submitted, and asks the server to compute its
 * interest and fees. The loan and an optional attachment list arrive as serializable intent
 * extras; bindLoan renders the loan, addAttachments adds one thumbnail per attachment, and
 * requestCalc sends the loan's type, principal, rate and interest days to
 * "loan.order.calcvals.get" with calcCallback. The submit button opens a confirmation dialog.
 * submitLoan, which is package-visible, posts the loan and attachments as "loan.order.item.post",
 * with the reply going to postCallback. errorCallback serves both requests.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.text.NumberFormat;
import java.util.List;

public class LoanPreviewActivity extends Activity implements OnClickListener {

    // loan
    Loan loan;
    List<Attachment> attachments;
    List<Attachment> pendingAttachments;

    // dialog
    Dialog loadingDialog;

    // controls
    private TextView loanTitleText;
    private TextView statusText;
    private TextView userText;
    private TextView raisedText;
    private TextView betCountText;
    private TextView loanMainValText;
    private TextView rateText;
    private TextView warrantyText;
    private TextView dayCountText;
    private TextView purposeText;
    private TextView progressText;
    private TextView principalText;
    private TextView repayInterestText;
    private TextView feeText;
    private TextView allowanceText;
    private TextView repayableText;
    private LinearLayout attachmentContainer;
    private ProgressBar progressBar;
    View submitButton;
    private View backButton;
    private View attachmentSection;

    // callbacks
    private Response.Listener<ApiResponses> calcCallback = new LoanPreviewLoadCallback(this);
    private Response.ErrorListener errorCallback = new LoanPreviewErrorCallback(this);
    UploadCallback pickListener = new LoanPreviewQueryCallback(this);
    private Response.Listener<ApiResponses> postCallback = new LoanPreviewSubmitCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_preview);
        initViews();
        // A GONE view gets no clicks, so the preview_user_name branch of onClick fires only if
        // this view is made visible again.
        userText.setVisibility(View.GONE);
        attachmentSection.setVisibility(View.GONE);
        Intent intent = getIntent();
        loan = (Loan) intent.getSerializableExtra("loan");
        // Unchecked cast of the serialized extra; it is null when none was passed, which the check
        // below handles.
        attachments = (List<Attachment>) getIntent().getSerializableExtra("attachments");
        userText.setText(Application.getUserName());
        userText.setOnClickListener(this);
        // bindLoan dereferences loan, so the "loan" extra is required.
        bindLoan();

        // The attachment title and container show only for a non-empty list; null and empty both
        // hide them.
        if (attachments == null || attachments.size() == 0) {
            findViewById(R.id.section_attachment_title).setVisibility(View.GONE);
            findViewById(R.id.container_attachment).setVisibility(View.GONE);
        } else {
            findViewById(R.id.section_attachment_title).setVisibility(View.VISIBLE);
            findViewById(R.id.container_attachment).setVisibility(View.VISIBLE);
            addAttachments(attachments);
        }
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // request for calculation of certain attributes
        requestCalc();
    }

    /**
     * The header back button gets its own listener, separate from btn_submit_back, which onClick
     * handles with finish.
     */
    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog(this);
        ((TextView) findViewById(R.id.header_title_text)).setText(R.string.loan_preview_page_title);
        findViewById(R.id.header_back_btn).setOnClickListener(new LoanPreviewBackClickListener(this));
        loanTitleText = (TextView) findViewById(R.id.loan_title);
        statusText = (TextView) findViewById(R.id.loan_follow_state);
        userText = (TextView) findViewById(R.id.preview_user_name);
        raisedText = (TextView) findViewById(R.id.progress_tv);
        betCountText = (TextView) findViewById(R.id.loan_has_bet_count);
        loanMainValText = (TextView) findViewById(R.id.loan_principal);
        rateText = (TextView) findViewById(R.id.loan_rate);
        progressText = (TextView) findViewById(R.id.progress_percent);
        warrantyText = (TextView) findViewById(R.id.loan_guarenteed);
        dayCountText = (TextView) findViewById(R.id.loan_days_left);
        purposeText = (TextView) findViewById(R.id.loan_purpose);
        principalText = (TextView) findViewById(R.id.preview_loan_amount);
        repayInterestText = (TextView) findViewById(R.id.preview_loan_interest);
        feeText = (TextView) findViewById(R.id.preview_loan_fee);
        allowanceText = (TextView) findViewById(R.id.preview_loan_quota);
        repayableText = (TextView) findViewById(R.id.preview_loan_repayable);
        attachmentContainer = (LinearLayout) findViewById(R.id.attachment_images);
        progressBar = (ProgressBar) findViewById(R.id.open_loan_progress_bar);
        submitButton = findViewById(R.id.btn_submit);
        backButton = findViewById(R.id.btn_submit_back);
        attachmentSection = findViewById(R.id.loan_attachment);
        findViewById(R.id.loan_progress).setVisibility(View.GONE);
    }

    /**
     * 请求各种利息和手续费
     **/
    private void requestCalc() {
        // Each numeric loan field goes out as text from String.valueOf; no api.version is set
        // here.
        Api api = new Api();
        Parameter param = new Parameter();
        param.userid = Application.getUserId();
        param.loantype = String.valueOf(loan.loantype);
        param.mainval = String.valueOf(loan.loanmainval);
        param.loanrate = String.valueOf(loan.loanrate);
        param.interestdaycount = String.valueOf(loan.interestdaycount);
        api.params = param;
        api.name = "loan.order.calcvals.get";
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), calcCallback, errorCallback);
    }

    /**
     * 根据不同类型显示内容
     **/
    final void bindLoan() {
        // Type 0 shows the bare title and type 1 prefixes the loan_title_fafen string; any other
        // type leaves the title view unchanged.
        if (loan.loantype == 0) {
            loanTitleText.setText(loan.loantitle);
        } else if (loan.loantype == 1) {
            loanTitleText.setText(getString(R.string.loan_title_fafen) + loan.loantitle);
        }
        statusText.setText(R.string.loan_preview_statusText);
        statusText.setBackgroundResource(R.drawable.bg_tipss);
        // Plain concatenation: 30 interest days gives "30" followed by the days resource.
        dayCountText.setText(loan.interestdaycount + getString(R.string.days));
        purposeText.setText(loan.purpuse);
        rateText.setText(MoneyFormatter.formatNumber(loan.loanrate) + "%");
        // getCurrencyInstance uses the device's default locale, so 5000 prints as "$5,000.00"
        // under a US locale; the amounts below follow the same rule.
        loanMainValText.setText(NumberFormat.getCurrencyInstance().format(loan.loanmainval));
        // The ProgressBar takes an int, while the percent text is formatted separately from the
        // same value.
        progressBar.setProgress((int) loan.loanprogress);
        progressText.setText(MoneyFormatter.formatNumber(loan.loanprogress) + "%");
        warrantyText.setText(String.valueOf(loan.warrantycount) + getString(R.string.gq));
        raisedText.setText(NumberFormat.getCurrencyInstance().format(loan.loanedmainval));
        betCountText.setText(String.valueOf(loan.betcount) + getString(R.string.hb));
        principalText.setText(NumberFormat.getCurrencyInstance().format(loan.loanmainval));
        repayInterestText.setText(NumberFormat.getCurrencyInstance().format(loan.repayableinterestval));
        feeText.setText(NumberFormat.getCurrencyInstance().format(loan.feeval));
        allowanceText.setText(NumberFormat.getCurrencyInstance().format(loan.allowanceval));
        repayableText.setText(NumberFormat.getCurrencyInstance().format(loan.repayableval));
    }

    private void addAttachments(List<Attachment> attachments) {
        for (Attachment attachment : attachments) {
            View view = LayoutInflater.from(this).inflate(R.layout.template_preview_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail_image);
            TextView nameView = (TextView) view.findViewById(R.id.preview_user_name);
            if (attachment.url.startsWith(AppConfig.serverUrl)) {
                ImageLoader.getInstance().displayImage(attachment.url, imageView);
            } else {
                ImageLoader.getInstance().displayImage("file://" + attachment.url, imageView);
            }
            imageView.setOnClickListener(new LoanPreviewImageClickListener(this, attachments, attachment));
            nameView.setText(attachment.orgfilename);
            attachmentContainer.addView(view);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.preview_user_name:
                Intent intent1 = new Intent(this, InformationActivity.class);
                intent1.putExtra("id", Application.getUserId());
                startActivity(intent1);
                break;
            case R.id.btn_submit:
                new AlertDialog.Builder(this).setMessage(R.string.compare_submit).setNegativeButton(R.string.cacel, new LoanPreviewCancelListener(this)).setPositiveButton(R.string.confirm, new LoanPreviewConfirmListener(this)).show();
                break;

            case R.id.btn_submit_back:
                finish();
                break;
        }
    }

    /**
     * 确认提交借款
     **/
    final void submitLoan(List<Attachment> attachments) {
        // Uses its parameter, not the attachments field; when it is null, param.attachments is
        // left unset. All other values come from loan, including loan.loanid.
        Api api = new Api();
        Parameter param = new Parameter();
        param.userid = Application.getUserId();
        param.loanid = loan.loanid;
        param.title = loan.loantitle;
        param.val = String.valueOf(loan.loanmainval);
        param.loandaycount = String.valueOf(loan.loandaycount);
        param.loantype = String.valueOf(loan.loantype);
        param.loanrate = String.valueOf(loan.loanrate);
        param.interestdaycount = String.valueOf(loan.interestdaycount);
        param.purpose = loan.purpuse;
        if (attachments != null) {
            param.attachments = attachments;
        }
        api.params = param;
        api.name = "loan.order.item.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), postCallback, errorCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageStart("loanPreview");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageEnd("loanPreview");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
