/*
 * Runs a deposit: pick a bank card, enter an amount, get a verification code and confirm it. When
 * the intent carries no bank list, onCreate uses the user's own card; otherwise it opens
 * SelectBankActivity and continues in onActivityResult. Both paths set visaId and visaCode and
 * request bank details through loadBankInfo. submitRecharge creates a recharge order, and
 * checkValidateCode confirms an order with an entered code, reading orderNumber and validateCode
 * from fields left package-visible for the listener and callback classes. The order number
 * survives recreation through the saved instance state.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.CountdownButton;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.io.Serializable;
import java.util.List;

public class DepositActivity extends Activity {
    private TextView tipText;
    Dialog loadingDialog;
    TextView bankNameText;
    View nextButton;
    TextView bankTipText;
    EditText amountEdit;
    EditText validateCodeEdit;
    CountdownButton countdownHelper;
    private List<Bank> banks;
    Bank selectedBank;
    String validateCode;
    String orderNumber;
    String amount;
    private String visaId;
    TextView getCodeButton;
    String visaCode;
    private Response.Listener<ApiResponses> responseCallback = new DepositOrderCallback(this);
    private Response.ErrorListener requestCallback = new DepositErrorCallback(this);

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_deposit);
        this.initViews();
        this.countdownHelper = new CountdownButton(this.getCodeButton, this.getString(R.string.can_resend_code), R.string.resend_code, this.getResources().getColor(R.color.countdown_text_ticking), this.getResources().getColor(R.color.countdown_text_ready), this.getResources().getColor(R.color.countdown_bg_ticking), this.getResources().getColor(android.R.color.transparent));
        this.banks = (List<Bank>)this.getIntent().getSerializableExtra("banks");
        // A null or empty list means there is nothing to choose from, so the user's bound card
        // details are used directly.
        if (this.banks == null || this.banks.size() <= 0) {
            this.visaId = Application.getUser().visaid;
            this.visaCode = Application.getUser().visacode;
            this.loadBankInfo(Application.getUser().bankcode);
        }
        else {
            final Intent selectIntent = new Intent(this, SelectBankActivity.class);
            selectIntent.putExtra("banks", (Serializable)this.banks);
            // Request code 1 is the value onActivityResult checks for.
            this.startActivityForResult(selectIntent, 1);
        }
        this.getCodeButton.setOnClickListener(new DepositAmountSubmitListener(this));
        this.nextButton.setOnClickListener(new DepositFullSubmitListener(this));
    }

    private void initViews() {
        this.loadingDialog = DialogUtil.createDefaultDialog(this);
        ((TextView)this.findViewById(R.id.titleTextView)).setText(R.string.deposit);
        this.findViewById(R.id.back).setOnClickListener(new DepositBackListener(this));
        this.amountEdit = (EditText)this.findViewById(R.id.moneyEditText);
        this.validateCodeEdit = (EditText)this.findViewById(R.id.codeEditText);
        this.tipText = (TextView)this.findViewById(R.id.accountBalanceTextView);
        this.bankNameText = (TextView)this.findViewById(R.id.bankTextView);
        this.bankTipText = (TextView)this.findViewById(R.id.limitTextView);
        this.nextButton = this.findViewById(R.id.sure);
        this.getCodeButton = (TextView)this.findViewById(R.id.sendCode);
    }

    /**
     * Sends the amount, the user id and the visaId set in onCreate or onActivityResult, so visaId
     * must be set before this runs. Success goes to responseCallback, while errors share
     * requestCallback with the other requests.
     */
    final void submitRecharge() {
        final Api api = new Api();
        final Parameter params = new Parameter();
        params.value = this.amount;
        params.userid = Application.getUserId();
        params.visaid = this.visaId;
        api.params = params;
        api.name = "transfer.recharge.action.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), this.responseCallback, this.requestCallback);
    }

    /**
     * orderNumber must already hold an order number when this runs, and actiontype is always sent
     * as the string "1". The result goes to a new DepositResultCallback rather than
     * responseCallback.
     */
    final void checkValidateCode() {
        final Api api = new Api();
        final Parameter params = new Parameter();
        params.orderno = this.orderNumber;
        params.validatecode = this.validateCode;
        params.actiontype = String.valueOf(1);
        api.params = params;
        api.name = "paymentway.validatecode.check.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new DepositResultCallback(this), this.requestCallback);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 1) {
            if (resultCode == -1) {
                this.selectedBank = (Bank)data.getSerializableExtra("bank");
                this.visaId = this.selectedBank.visaid;
                this.visaCode = this.selectedBank.visacode;
                this.loadBankInfo(this.selectedBank.bankcode);
            }
            else {
                this.finish();
            }
        }
    }

    /**
     * Looks up details for the given bank code; the result goes to BankInfoCallback, and errors go
     * to the shared requestCallback.
     */
    private void loadBankInfo(final String bankCode) {
        final Api api = new Api();
        final Parameter params = new Parameter();
        params.bankcode = bankCode;
        api.params = params;
        api.name = "paymentway.bank.info.get";
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), new BankInfoCallback(this), this.requestCallback);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only orderNumber is saved, so the amount, the entered code and the chosen bank are not
        // restored after recreation.
        outState.putString("orderNumber", this.orderNumber);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.orderNumber = savedInstanceState.getString("orderNumber");
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart(this.getString(R.string.deposit));
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(this.getString(R.string.deposit));
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
