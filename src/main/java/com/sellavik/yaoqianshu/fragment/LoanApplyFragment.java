/*
 * Loan application tab. On each resume it fetches profile and config in one batched request, which
 * ProfileResponseListener uses to fill the limit, rate and hint texts. Each edit of the amount
 * triggers a calculation request answered by BalanceCallback. Submitting runs validateAndSubmit,
 * then a confirm dialog, then LoanConfirmClickListener, which builds loan and calls
 * submitLoanOrder. The fields without private are shared state that these package listeners read
 * and write.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.LoanQualificationActivity;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class LoanApplyFragment extends android.support.v4.app.Fragment implements TextWatcher {

    /**
     * Receives each calcLoan result.
     */
    private Response.Listener<ApiResponses> calcListener = new BalanceCallback(this);
    /**
     * Receives the loan order post result.
     */
    private Response.Listener<ApiResponses> submitListener = new LoanSubmitCallback(this);
    /**
     * Single error handler for all three requests; it dismisses loadingDialog.
     */
    private Response.ErrorListener errorListener = new LoanApplyErrorListener(this);


    TextView limitText;
    TextView rateText;
    TextView dailyFeeText;
    TextView calcResultText;
    private TextView agreeLabel;
    TextView hintText;

    View agreeBox;
    private View webLinkContainer;
    EditText amountInput;
    View submitButton;
    /**
     * Trimmed amount text, rewritten by afterTextChanged and validateAndSubmit. calcLoan and
     * LoanConfirmClickListener parse it.
     */
    String amountText;

    /**
     * Null until LoanConfirmClickListener builds it; submitLoanOrder reads it, so it must be set
     * first.
     */
    Loan loan;
    Dialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_apply, container, false);
        initViews(view);

        // Agreement starts cleared every time the view is created, so the user must tick it again.
        agreeBox.setSelected(false);
        agreeBox.setOnClickListener(new AgreeToggleListener(this));
        agreeLabel.setOnClickListener(new AgreeLabelToggleListener(this));
        // Filled from the cached user here; ProfileResponseListener overwrites it with the fresh
        // limit.
        limitText.setText(getString(R.string.current_available_amount,
                new Object[]{MoneyFormatter.formatMoney(Application.getUser().remainloanlimit)}));
        calcResultText.setText(getString(R.string.interest_amount,
                new Object[]{MoneyFormatter.formatMoney(0.0)}));
        amountInput.addTextChangedListener(this);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        webLinkContainer.setOnClickListener(new WebOpenClickListener(this));

        // Shown before onResume's profile request and dismissed by ProfileResponseListener or the
        // error listener.
        loadingDialog.show();
        amountInput.requestFocus();
        return view;
    }

    private void initViews(View view) {
        // Must run first in onCreateView; it creates loadingDialog and requires the activity to be
        // a MainActivity.
        loadingDialog = DialogUtil.createDefaultDialog(getActivity());
        ((MainActivity) getActivity()).setTitleRes(R.string.bottom_menu_loan);
        agreeBox = view.findViewById(R.id.www_loan);
        webLinkContainer = view.findViewById(R.id.ll_web);
        agreeLabel = (TextView) view.findViewById(R.id.tv_agree);
        limitText = (TextView) view.findViewById(R.id.text_credit_amount);
        rateText = (TextView) view.findViewById(R.id.text_rate);
        dailyFeeText = (TextView) view.findViewById(R.id.text_interest_fee);
        calcResultText = (TextView) view.findViewById(R.id.text_interest);
        hintText = (TextView) view.findViewById(R.id.hint_total_interest_amount);
        amountInput = (EditText) view.findViewById(R.id.input_amount);
        submitButton = view.findViewById(R.id.btn_submit);
    }

    /**
     * Checks run in order, and the first failing one stops with a toast, except level 0, which
     * opens the qualification screen. Example: 2 mutual credits plus 1 incoming gives 3, so with a
     * configured lowest of 5 it toasts using 5. A config value that is not an integer makes
     * parseInt throw.
     */
    final void validateAndSubmit() {
        amountText = amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            Application.showShortToast(R.string.amount_required_hint);
        } else if (!agreeBox.isSelected()) {
            Application.showShortToast(R.string.loan_method_not_agree);
        } else if (Application.getUserLevel() == 0) {
            startActivity(new Intent(getActivity(), LoanQualificationActivity.class));
        } else if (Application.getUser().blocktype == 3) {
            Application.showShortToast(R.string.blocked_user_not_loanable);
        } else if (Application.getUser().remainloanlimit == 0) {
            Application.showShortToast(R.string.loan_amount_not_enough);
        } else if (Application.getUser().crediteachothercount + Application.getUser().creditmecount <
                Integer.parseInt(MoneyFormatter.getConfigValue(getActivity(), R.string.credit_pair_number_lowest))) {
            Application.showShortToast(getString(R.string.credit_pair_not_enough,
                    new Object[]{MoneyFormatter.getConfigValue(getActivity(), R.string.credit_pair_number_lowest)}));
        } else {
            showConfirmDialog();
        }
    }

    /**
     * The view named text_big_left confirms the loan and text_big_right only closes the dialog.
     */
    private void showConfirmDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View floatView = inflater.inflate(R.layout.dialog_item, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(floatView);

        TextView msgView = (TextView) floatView.findViewById(R.id.text_title);
        msgView.setText(R.string.loan_order_msg);
        TextView rightBtn = (TextView) floatView.findViewById(R.id.text_big_left);
        TextView leftBtn = (TextView) floatView.findViewById(R.id.text_big_right);

        rightBtn.setOnClickListener(new LoanConfirmClickListener(this, dialog));
        leftBtn.setOnClickListener(new LoanCancelClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Two calls in one body: resps index 0 is the profile and index 1 is the config, an order
     * ProfileResponseListener depends on.
     */
    private void loadProfileAndConfig() {
        Api profileApi = new Api();
        Parameter profileParams = new Parameter();
        profileParams.actiontype = String.valueOf(0);
        profileParams.userid = Application.getUserId();
        profileApi.params = profileParams;
        profileApi.name = "user.profile.info.get";

        Api configApi = new Api();
        configApi.name = "system.configure.info.get";

        ApiClient.sendRequest(0, ApiClient.buildRequestBody(2, profileApi, configApi),
                new ProfileResponseListener(this), errorListener);
    }


    /**
     * Called on every qualifying edit. The amount is multiplied by 10000, so "3" sends mainval
     * "30000". Text that is not an integer, such as "1.5", makes parseInt throw, and int
     * arithmetic wraps above 214748.
     */
    private void calcLoan() {
        Api api = new Api();
        Parameter params = new Parameter();
        params.userid = Application.getUserId();
        params.loantype = String.valueOf(0);
        params.mainval = String.valueOf(Integer.parseInt(amountText) * 10000);
        params.loanrate = MoneyFormatter.getConfigValue(getActivity(), R.string.config_loan_rate_day);
        params.interestdaycount = MoneyFormatter.getConfigValue(getActivity(), R.string.config_loan_day_count);
        api.params = params;
        api.name = "loan.order.calcvals.get";

        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), calcListener, errorListener);
    }

    /**
     * Sends the values fixed in loan by LoanConfirmClickListener. This is the only request here
     * sent with first argument 1 and an explicit api version.
     */
    final void submitLoanOrder() {
        Api api = new Api();
        Parameter params = new Parameter();
        params.userid = Application.getUserId();
        params.loanid = loan.loanid;
        params.val = String.valueOf(loan.loanmainval);
        params.loantype = String.valueOf(0);
        params.loanrate = String.valueOf(loan.loanrate);
        params.interestdaycount = String.valueOf(loan.interestdaycount);
        api.params = params;
        api.name = "loan.order.item.post";
        api.version = AppConfig.apiVersion;

        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), submitListener, errorListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Resets MainActivity's shared title when this tab is shown or hidden.
        super.onHiddenChanged(hidden);
        ((MainActivity) getActivity()).setTitleRes(R.string.bottom_menu_loan);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tag is the localized bottom_menu_loan string; onPause() must pass the same one.
        com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.bottom_menu_loan));
        // Runs on every resume, so the limit and rates refresh after returning from another
        // screen.
        loadProfileAndConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the tag given to onPageStart in onResume().
        com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.bottom_menu_loan));
    }

    // 借款输入监听器
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    /**
     * An empty field or exactly "0" resets the result to formatted 0.0 with no request. Anything
     * else, including "00", calls calcLoan.
     */
    @Override
    public void afterTextChanged(Editable s) {
        amountText = amountInput.getText().toString().trim();
        if (!TextUtils.isEmpty(amountText) && !amountText.equals("0")) {
            calcLoan();
        } else {
            calcResultText.setText(getString(R.string.interest_amount,
                    new Object[]{MoneyFormatter.formatMoney(0.0)}));
        }
    }
}
