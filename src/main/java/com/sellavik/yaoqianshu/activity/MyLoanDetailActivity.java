/*
 * Shows the details of one of the user's own loans and sets up the actions that fit its status.
 * onCreate binds the views and, when a Loan was passed in the intent, fills the screen from it at
 * once. Each onResume then sends one batched request for the loan detail, its attachments and the
 * user's bank list, plus a separate reward-info request. The results go to listener objects built
 * with this activity. bindLoan and showAttachments turn loan and attachment data into views and
 * are package-visible, so code outside this class can call them. The rows and buttons they toggle
 * lead to investing, the borrower's profile or a transfer dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

import java.util.List;

public class MyLoanDetailActivity extends Activity implements View.OnClickListener {

    // 标题
    private TextView titleText;

    // 状态
    TextView statusText;

    // 用户名字
    private TextView userNameText;

    // 面值
    private TextView mainValueText;

    // 已成交金额
    private TextView loanedAmountText;
    // 竞标成功标数
    private TextView betCountText;
    // 年利率
    private TextView rateText;
    // 投标的进度条
    private ProgressBar progressBar;
    // 进度条上的标准文字，如“30.32%”
    private TextView progressText;

    // 保证人数量
    private TextView warrantyCountText;

    // 计息天数
    private TextView interestDaysText;

    // 标的用途
    private TextView purposeText;

    // 提示信息text
    private TextView tipText;

    // 编号
    private TextView orderNoText;

    // 投标截止时间
    private TextView endTimeText;
    // 剩余天数
    private TextView remainDaysText;

    // 标的附件的容器
    private LinearLayout attachmentContainer;

    /**
     * Row holding the progress bar; it is looked up in initViews and, like the other unprefixed
     * fields, is package-visible to classes in this package.
     */
    View ratioRow;

    // 标的描述所在的条目view
    View detailRow;

    // 标的用途所在的条目view
    private View purposeRow;

    // 投标截止时间所在的条目view
    private View endTimeRow;

    // 还款所在的条目view
    private View repayRow;

    // 转让所在的条目view
    View transferRow;

    // 投标按钮
    View investButton;

    // 底部按钮
    TextView actionButton;

    // 加载对话框
    Dialog loadingDialog;

    // 加载成功的回调
    private Response.Listener<ApiResponses> detailCallback = new LoanDetailSuccessCallback(
            this); // 详情的响应回调

    // 执行action 成功的回调
    private Response.Listener<ApiResponses> actionCallback = new LoanStatusSuccessCallback(
            this);

    // 加载失败的回调
    private Response.ErrorListener errorCallback = new MyLoanDetailFailListener(this);

    // 列表传递过来的Loan
    Loan loan;

    // 传递来的标的id
    private String loanId;

    // 银行列表
    List<Bank> banks;

    // 类别
    private int detailType;

    /**
     * Order matters here: initViews must run before any view field is touched, and the loading
     * dialog it creates is shown last, after an optional early bind from the passed Loan. The
     * network load is not started here but in onResume, which also runs right after the first
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_loan_detail);
        initViews();
        // The caller may pass the whole Loan, only its id, or both; requestDetail prefers the id
        // extra and falls back to loan.loanid, so at least one must be supplied. type defaults to
        // 0, is sent as fromtype, and also decides which bottom action bindLoan shows.
        loan = (Loan) getIntent().getSerializableExtra("loan");
        loanId = getIntent().getStringExtra("id");
        detailType = getIntent().getIntExtra("type", 0);
        tipText.setVisibility(View.GONE);
        investButton.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        transferRow.setOnClickListener(this);
        // Filling the screen from the passed Loan lets data appear before the detail request
        // returns.
        if (loan != null)
            bindLoan();
        loadingDialog.show();
    }

    private void initViews() {
        // The dialog is created here but only shown at the end of onCreate.
        loadingDialog = DialogUtil.createDefaultDialog(this);
        ((TextView) findViewById(R.id.text_tip)).setText(R.string.label_loan);
        // The back arrow in the shared title bar closes the page through a separate listener.
        findViewById(R.id.img_tip_back).setOnClickListener(
                new LoanDetailCloseClickListener(this));
        titleText = (TextView) findViewById(R.id.text_order_title);
        statusText = (TextView) findViewById(R.id.text_loan_status);
        userNameText = (TextView) findViewById(R.id.text_user_name);
        loanedAmountText = (TextView) findViewById(R.id.text_loaned_main_value);
        betCountText = (TextView) findViewById(R.id.text_bet_count);
        mainValueText = (TextView) findViewById(R.id.text_order_detail_main_value);
        orderNoText = (TextView) findViewById(R.id.text_order_no);
        rateText = (TextView) findViewById(R.id.text_order_rate);
        progressText = (TextView) findViewById(R.id.text_order_detail_progress_value);
        warrantyCountText = (TextView) findViewById(R.id.text_warranty_count);
        interestDaysText = (TextView) findViewById(R.id.text_order_detail_interest_days);
        purposeText = (TextView) findViewById(R.id.text_loan_purpose);
        tipText = (TextView) findViewById(R.id.text_loan_tip);
        endTimeText = (TextView) findViewById(R.id.text_end_time);
        remainDaysText = (TextView) findViewById(R.id.text_remain_days);
        attachmentContainer = (LinearLayout) findViewById(R.id.image_container);
        progressBar = (ProgressBar) findViewById(R.id.progress_bid);
        ratioRow = findViewById(R.id.row_progress);
        detailRow = findViewById(R.id.row_detail);
        purposeRow = findViewById(R.id.row_loan_purpose);
        endTimeRow = findViewById(R.id.row_end_time);
        transferRow = findViewById(R.id.row_transfer);
        actionButton = (TextView) findViewById(R.id.btn_action);
        repayRow = findViewById(R.id.row_refund);
        investButton = findViewById(R.id.btn_bid);
    }

    // 请求详情数据
    private void requestDetail() {
        // 详情
        Api loanDetailApi = new Api();
        Parameter loanDetailParams = new Parameter();
        // Three Api descriptors share one request: detail, attachments and bank list. Only the
        // detail call sets a version, and the loan id is resolved the same way for detail and
        // attachments, id extra first.
        loanDetailParams.loanid = loanId == null ? loan.loanid : loanId;
        loanDetailParams.fromtype = String.valueOf(detailType);
        loanDetailApi.params = loanDetailParams;
        loanDetailApi.name = "loan.myorder.detail.get";
        loanDetailApi.version = AppConfig.apiVersion;
        // 附件
        Api loanAttachment = new Api();
        Parameter attachmentParams = new Parameter();
        attachmentParams.loanid = loanId == null ? loan.loanid : loanId;
        loanAttachment.params = attachmentParams;
        loanAttachment.name = "loan.attachment.list.get";
        // 银行
        Api bankApi = new Api();
        Parameter bankParams = new Parameter();
        // The bank list belongs to the user, not to the loan, so it is keyed by the logged-in user
        // id.
        bankParams.userid = Application.getUserId();
        bankApi.params = bankParams;
        bankApi.name = "user.visa.list.get";
        // The first argument of buildRequestBody matches the number of Api objects passed in every
        // call in this class: 3 here and 1 in the single-call methods.
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(3, loanDetailApi,
                loanAttachment, bankApi), detailCallback, errorCallback);
    }

    // 提交动作
    final void postAction() {
        // Posts action 0 for the current loan. Unlike requestDetail, it reads only loan.loanid, so
        // it needs a bound Loan. Success goes to actionCallback, and failures share errorCallback
        // with the detail load.
        Api loanActionApi = new Api();
        Parameter params = new Parameter();
        params.loanid = loan.loanid;
        params.action = String.valueOf(0);
        params.userid = Application.getUserId();
        loanActionApi.params = params;
        loanActionApi.name = "loan.item.action.post";

        // 请求action接口
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, loanActionApi),
                actionCallback, errorCallback);
    }

    // 请求奖励信息
    private void requestRedInfo() {
        // Fetches the user's reward info with a null error listener, so a failure is not reported
        // on this screen. Success goes to a share-trigger callback built with this activity.
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        api.params = parameter;
        api.name = "user.red.info.get";
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
                new ShareTriggerSuccessCallback(this), null);
    }

    // 分享奖励
    private void postShareReward() {
        // Both listeners are null, so nothing reacts to the result. The trigger id is read from
        // preferences under shareId, which onResume clears right after this call, so this read
        // must happen first.
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        parameter.triggerid = PreferenceUtil.getString(this, "shareId");
        api.params = parameter;
        api.name = "user.red.item.post";
        // 请求
        ApiClient
                .sendRequest(1, ApiClient.buildRequestBody(1, api), null, null);
    }

    // 装填loan
    final void bindLoan() {
        // 标题
        if (loan.loantype == 0)
            titleText.setText(loan.loantitle);
        else if (loan.loantype == 1)
            titleText.setText(getString(R.string.loan_vip_title_prefix)
                    + loan.loantitle);
        // 隐藏底部按钮
        transferRow.setVisibility(View.GONE);
        // The transfer row, invest button, action button and repay row are all hidden before the
        // status switch. Each case then turns on only what it needs, and a repeated bind starts
        // from the same state. The title above is set only for loantype 0 and 1 (1 adds the VIP
        // prefix); other types keep whatever the title already showed.
        investButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        repayRow.setVisibility(View.GONE);

        // 标的状态
        switch (loan.loanstatus) {
        case -1:
            // 流标
            statusText.setText(R.string.status_loan_failed);
            statusText.setBackgroundResource(R.drawable.bg_text_status_loan_14);
            actionButton.setText(R.string.label_request_retry);
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(new MyLoanDetailOpenMainListener(
                    this));
            break;
        case 0:
            // 审核中
            statusText.setText(R.string.status_loan_checking);
            statusText.setBackgroundResource(R.drawable.bg_text_status_loan_14);
            break;
        case 1:
            // 投标中
            if (detailType == 1) {
                // While bidding, the page shows the invest button for type 1 or the transfer row
                // for any other type, never both.
                transferRow.setVisibility(View.GONE);
                investButton.setVisibility(View.VISIBLE);
            } else {
                transferRow.setVisibility(View.VISIBLE);
                investButton.setVisibility(View.GONE);
            }
            statusText.setText(R.string.status_loan_bidding);
            statusText.setBackgroundResource(R.drawable.red_selector);
            endTimeRow.setVisibility(View.VISIBLE);
            // Only the bidding state makes the end-time row visible, and bindLoan never hides it,
            // so in every other state its visibility comes from the layout.
            endTimeText.setText(MoneyFormatter.formatDateShort(loan.loanendtime));
            // Less than one remaining day is shown as the hold prefix plus 1 day instead of 0. For
            // example, loanremaindaycount 0 gives prefix + formatted 1.0 + day unit, while 3 gives
            // formatted 3 + day unit. Html.fromHtml lets these string resources carry markup.
            String daysText = loan.loanremaindaycount < 1 ? getString(
                    R.string.text_disc_hold_prefix)
                    + MoneyFormatter.formatNumber(1.0) + getString(R.string.text_day)
                    : MoneyFormatter.formatNumber(loan.loanremaindaycount)
                            + getString(R.string.text_day);
            remainDaysText.setText(Html.fromHtml(daysText));
            break;
        case 2:
            // 还款
            statusText.setText(R.string.status_loan_loaning);
            statusText.setBackgroundResource(R.drawable.green_selector);
            // The repay row appears only when the type is not 1 and debtstartrepay is non-zero;
            // tapping it goes to the repayment listener.
            if (detailType == 1 || loan.debtstartrepay == 0)
                repayRow.setVisibility(View.GONE);
            else {
                repayRow.setVisibility(View.VISIBLE);
                repayRow.setOnClickListener(new MyLoanDetailRepaymentListener(
                        this));
            }
            break;
        case 3:
            // 完成
            statusText.setText(R.string.text_order_paid);
            statusText.setBackgroundResource(R.drawable.green_selector);
            break;
        case 4:
            // 已转让
            statusText.setText(R.string.label_debt_debted);
            statusText.setBackgroundResource(R.drawable.bg_text_status_loan_14);
            // 这种情况也隐藏按钮
            actionButton.setVisibility(View.GONE);
            actionButton.setText(R.string.label_back_to_main);
            actionButton
                    .setOnClickListener(new MyLoanDetailNewLoanListener(this));
            break;
        case 5:
            // 已逾期
            statusText.setText(R.string.text_status_delay);
            statusText.setBackgroundResource(R.drawable.bg_text_status_loan_14);
            // 隐藏按钮
            actionButton.setVisibility(View.GONE);
            actionButton.setText(R.string.label_back_to_main);
            actionButton
                    .setOnClickListener(new MyLoanDetailRenewListener(this));
            break;
        case 6:
            statusText.setText(R.string.admin_closed);
            statusText.setBackgroundResource(R.drawable.bg_text_status_loan_14);
            break;
        case 7:
            statusText.setText(R.string.closing);
            statusText.setBackgroundResource(R.drawable.bg_text_status_loan_14);
            break;
        }
        // A status outside -1..7 matches no case above and leaves the status label as it was.
        // Everything from here on is filled for every status.
        interestDaysText.setText(loan.interestdaycount
                + getString(R.string.text_day));
        userNameText.setText(loan.userrealname);
        // 用途
        if (TextUtils.isEmpty(loan.purpuse))
            purposeRow.setVisibility(View.GONE);
        else {
            purposeRow.setVisibility(View.VISIBLE);
            purposeText.setText(loan.purpuse);
        }
        // 利率
        rateText.setText(MoneyFormatter.formatNumber(loan.loanrate) + "%");
        mainValueText.setText(MoneyFormatter.formatMoney(loan.loanmainval));
        // The bar takes an int, so the progress is truncated (30.32 becomes 30), while the label
        // next to it shows the formatted value with a percent sign.
        progressBar.setProgress((int) loan.loanprogress);
        progressText.setText(MoneyFormatter.formatNumber(loan.loanprogress) + "%");
        warrantyCountText.setText(String.valueOf(loan.warrantycount)
                + getString(R.string.text_unit_person));
        orderNoText.setText(String.valueOf(loan.loanorderno));
        loanedAmountText
                .setText(MoneyFormatter.formatMoney(loan.loanedmainval));
        betCountText.setText(String.valueOf(loan.betcount)
                + getString(R.string.text_unit_count));
    }

    // 填充标的附件
    final void showAttachments(List<Attachment> attachments) {
        // Clearing first stops repeated calls from stacking duplicate rows; an empty list leaves
        // the container empty.
        attachmentContainer.removeAllViews();
        for (Attachment attachment : attachments) {
            View child = LayoutInflater.from(this).inflate(
                    R.layout.widget_row_loan_attachment, null);
            ImageView image = (ImageView) child
                    .findViewById(R.id.loan_attachment_image);
            TextView titleText = (TextView) child
                    .findViewById(R.id.text_user_name);
            if (attachment.url.startsWith(AppConfig.serverUrl))
                ImageLoader.getInstance().displayImage(attachment.url, image);
            else
                ImageLoader.getInstance().displayImage("file://" + attachment.url, image);
            titleText.setText(attachment.orgfilename);
            // Each image's listener gets the full attachment list together with its own item.
            image.setOnClickListener(new AttachmentClickListener(this,
                    attachments, attachment));
            attachmentContainer.addView(child);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_bid:
            // 如果是冻结用户，不能投标
            if (Application.getUser().blocktype == 2) {
                // A frozen user (blocktype 2) gets a toast and never reaches the account check or
                // the invest page.
                Application.showShortToast(R.string.text_frozen_detail);
                break;
            }
            // When accountval is 0, a confirm/cancel dialog is shown whose confirm goes through
            // LoanDetailGoToMainListener. Only a non-zero value opens InvestActivity with the
            // current Loan.
            if (Application.getUser().accountval == 0) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.yqs_goto_create_account)
                        .setPositiveButton(R.string.label_confirm,
                                new LoanDetailGoToMainListener(this))
                        .setNegativeButton(R.string.btn_cancel,
                                new MyLoanDetailDismissDialogListener(this))
                        .create().show();
            } else {
                Intent intent = new Intent(this, InvestActivity.class);
                intent.putExtra("loan", loan);
                startActivity(intent);
            }
            break;
        case R.id.text_user_name:
            // 查看用户信息
            Intent intent = new Intent(this, InformationActivity.class);
            // Opens the borrower's profile using the loan's user id, which needs a bound Loan.
            intent.putExtra("id", loan.userid);
            startActivity(intent);
            break;
        case R.id.row_transfer:
            // 如果已成交金额为0
            if (loan.loanedmainval <= 0) {
                // When nothing has been traded yet (loanedmainval zero or below), the dialog shows
                // only the base message.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.no_debt)
                        .setNegativeButton(R.string.btn_cancel,
                                new LoanDetailCancelOnlyListener(this))
                        .setPositiveButton(R.string.btn_retry,
                                new LoanDetailReloadDialogListener(this))
                        .show();
            } else {
                // 已成交金额
                String content = getString(R.string.no_debt)
                        + getString(R.string.no_debt_prefix)
                        + MoneyFormatter.formatMoney(loan.loanedmainval)
                        + getString(R.string.no_debt_temp) + loan.betcount
                        + getString(R.string.no_debt_suffix);
                // Otherwise the message is base + prefix + formatted loanedmainval + middle text +
                // betcount + suffix. Each branch has its own cancel and retry listeners.
                new AlertDialog.Builder(this)
                        .setMessage(content)
                        .setNegativeButton(R.string.btn_cancel,
                                new MyLoanDetailCancelDialogListener(this))
                        .setPositiveButton(R.string.btn_retry,
                                new MyLoanDetailRetryDialogListener(this))
                        .show();
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the page, so detail, attachments and banks are reloaded each
        // time, for example after coming back from InvestActivity. The analytics page start here
        // pairs with the page end in onPause.
        super.onResume();
        AnalyticsAgent.onPageStart("loanMyDetail");
        AnalyticsAgent.onResume(this);
        requestDetail();
        requestRedInfo();
        // 请求分享奖励
        if (AppConfig.shareSucceeded) {
            // The global share flag works as a one-shot. The reward is posted first, then the flag
            // and the stored shareId are reset so the same reward is not sent on the next resume.
            postShareReward();
            AppConfig.shareSucceeded = false;
            PreferenceUtil.putString(this, "shareId", null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("loanMyDetail");
        AnalyticsAgent.onPause(this);
    }

}
