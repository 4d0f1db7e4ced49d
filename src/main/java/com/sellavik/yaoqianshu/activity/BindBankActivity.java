/*
 * Runs a bank card binding flow as steps inside a ViewFlipper, with the `page` field saying which
 * step the back key, the back view and the Next button act on. onCreate reads "type" and "visaId"
 * from the intent, binds the views, builds two CountdownButtons for the two code-request views,
 * and starts by asking for the bank list. Each later step fills an Api and Parameter, sends them
 * through ApiClient, and hands the reply to a handler object built with this activity. Fields such
 * as visaCode, phone, bankCode, orderNo, validateCode and value carry data from one request to the
 * next. Every request shares one error listener.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BankWheelAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.CountdownButton;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.wheel.WheelView;

import java.util.List;

public class BindBankActivity extends Activity implements View.OnClickListener {
    /**
     * Shown before each request in this class; this class never dismisses it.
     */
    Dialog loadingDialog;
    ViewFlipper flipper;
    /**
     * Drives sendActivateCodeView, while bindCountdown drives sendBindCodeView; both are built in
     * onCreate after findViews has bound those views.
     */
    CountdownButton activateCountdown;

    View nextButton;
    View stepOneLayout;
    View stepTwoIndicator;
    View stepThreeIndicator;

    View identifyButton;
    private EditText phoneInput;
    /** 验证码 */
    private EditText bindCodeInput;
    private EditText unbindCodeInput;
    private TextView titleView;
    TextView sendBindCodeView;
    TextView sendActivateCodeView;
    TextView hintView;

    /**
     * Read from the intent before findViews runs: 0 keeps the real-name step as flipper child 0,
     * and any other value removes that child.
     */
    private int type;
    /**
     * Step selector read by both back paths: 0 and 2 finish the activity, 1 flips back one child
     * and resets to 0, and 3 hides the bank wheel and returns to 0. In this class it is set to 2
     * only in findViews, and to 0 by the back paths and onRestoreInstanceState.
     */
    int page = 0;
    /** 省 */
    private String province;
    /** 市 */
    private String city;
    private String validateCode;
    /** 银行名称代码 */
    private String bankCode;
    private EditText realNameInput;
    private EditText idNumberInput;
    private String realName;
    /**
     * Only read in this class, by the confirm checks and the two validate-code submissions; an
     * empty value blocks both confirm buttons.
     */
    String orderNo;
    String actionRet;
    /**
     * Only read in this class, as the "value" parameter of the activation-code request.
     */
    String value;
    TextView bankSelectTip;
    WheelView bankWheel;
    BankWheelAdapter bankAdapter;
    private Intent areaIntent;
    private String visaCode;
    String idNumber;
    CountdownButton bindCountdown;
    /**
     * Only read in this class, indexed by the bank wheel's current item when Next is pressed on
     * page 3.
     */
    List<Bank> banks;
    EditText cardNumberInput;
    private String phone;
    View realNameLayout;
    View cardInputLayout;
    /**
     * The "1" default is overwritten in onCreate by the intent extra, which is null when the extra
     * is absent, so findViews treats a missing extra as empty.
     */
    String visaId = "1";
    private TextView headerText;
    View confirmBindButton;
    View confirmUnbindButton;

    /**
     * Created while the activity is constructed, before onCreate, and passed to every request this
     * class sends.
     */
    private Response.ErrorListener errorCallback = new BindBankFailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindbank);

        // Must be set before findViews, which picks the layout branch from it; defaults to 0 when
        // the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        visaId = getIntent().getStringExtra("visaId");

        // Runs before the CountdownButtons are built because they wrap sendBindCodeView and
        // sendActivateCodeView, which it binds; it may also show the dialog and send the visa info
        // request.
        findViews();
        bindCountdown = new CountdownButton(sendBindCodeView,
                getString(R.string.get_verify_code), R.string.countdown,
                getResources().getColor(R.color.bt_border_light), getResources()
                        .getColor(R.color.tv_white), getResources().getColor(
                        R.color.countdown_bg_ticking), getResources().getColor(
                        android.R.color.transparent));

        activateCountdown = new CountdownButton(sendActivateCodeView,
                getString(R.string.get_verify_code), R.string.countdown,
                getResources().getColor(R.color.bt_border_light), getResources()
                        .getColor(R.color.tv_white), getResources().getColor(
                        R.color.countdown_bg_ticking), getResources().getColor(
                        android.R.color.transparent));

        titleView.setText(R.string.app_name);
        // The card number field gets a watcher built with this activity, so it can reach the
        // activity's fields.
        cardNumberInput.addTextChangedListener(new BindBankCardNumberWatcher(this));

        cardNumberInput.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        confirmBindButton.setOnClickListener(this);
        confirmUnbindButton.setOnClickListener(this);
        sendBindCodeView.setOnClickListener(this);
        sendActivateCodeView.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // The dialog is shown again even if findViews already showed it for the visa info request,
        // so two requests can be in flight at once.
        loadingDialog.show();
        requestBankList();
    }

    private void findViews()
    {
        // Created first because the non-zero type branch below may show it before the rest of
        // onCreate runs.
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.titleText)).setText(R.string.app_name);
        flipper = (ViewFlipper) findViewById(R.id.flipper);

        nextButton = findViewById(R.id.next);
        confirmBindButton = findViewById(R.id.confirm_bind);
        confirmUnbindButton = findViewById(R.id.confirm_unbind);
        stepOneLayout = findViewById(R.id.step1);
        stepTwoIndicator = findViewById(R.id.credit_indicator2);
        stepThreeIndicator = findViewById(R.id.credit_indicator3);
        cardInputLayout = findViewById(R.id.layout_card);
        cardNumberInput = (EditText) findViewById(R.id.card_number);
        phoneInput = (EditText) findViewById(R.id.mobile);
        bindCodeInput = (EditText) findViewById(R.id.bind_code);
        unbindCodeInput = (EditText) findViewById(R.id.unbind_code);
        titleView = (TextView) findViewById(R.id.titleText);
        sendBindCodeView = (TextView) findViewById(R.id.bind_code_btn);
        sendActivateCodeView = (TextView) findViewById(R.id.unbind_code_btn);
        hintView = (TextView) findViewById(R.id.bind_code_hint);
        bankSelectTip = (TextView) findViewById(R.id.bank_select_tip);
        bankWheel = (WheelView) findViewById(R.id.bank_wheel);

        // The real-name views and their click listener are bound only here, so the btn_real_name
        // case in onClick can run only when type is 0; otherwise realNameInput and idNumberInput
        // stay null.
        if (type == 0) {
            identifyButton = findViewById(R.id.btn_real_name);
            realNameInput = (EditText) findViewById(R.id.real_name);
            idNumberInput = (EditText) findViewById(R.id.id_number);
            identifyButton.setOnClickListener(this);
            realNameLayout = findViewById(R.id.layout_real_name);
        } else {
            // Removing child 0 shifts every later child down by one, so index 2 used below names
            // the child that was third after the removed one.
            flipper.removeViewAt(0);
            stepOneLayout.setVisibility(View.GONE);
            headerText = (TextView) findViewById(R.id.header_text);
            headerText.setText(R.string.remind_message);
            stepTwoIndicator.setBackgroundResource(R.drawable.indicator_enter);
            stepThreeIndicator.setBackgroundResource(R.drawable.indicator_leave);

            // With a visa id from the intent, the flow jumps to step 2, marks both indicators
            // selected and loads that visa's info; back on page 2 then finishes the activity.
            if (!TextUtils.isEmpty(visaId)) {
                loadingDialog.show();
                requestVisaInfo(false);
                flipper.setDisplayedChild(2);
                stepTwoIndicator.setSelected(true);
                stepThreeIndicator.setSelected(true);
                page = 2;
            }
        }
    }

    /**
     * Asks for the bank list with querytype "0" and no api.version, unlike the other requests;
     * BindBankListHandler gets the reply.
     */
    private void requestBankList()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.querytype = "" + 0;
        api.params = parameter;
        api.name = "paymentway.bank.list.get";
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), new BindBankListHandler(this),
                errorCallback);
    }

    /**
     * Sends the space-stripped card number from the Next button through sendRequestFlagged with
     * false; BindBankMatchHandler gets the reply.
     */
    private void checkBinding()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.visacode = visaCode;
        api.params = parameter;
        api.version = AppConfig.apiVersion;
        api.name = "user.visa.guestbank.get";
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
                new BindBankMatchHandler(this), errorCallback);
    }

    /**
     * Posts the user id with the trimmed name and id number that onClick checked for emptiness;
     * identifyButton stays disabled in this class once pressed.
     */
    private void verifyIdentity()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        parameter.realname = realName;
        parameter.idnumber = idNumber;
        api.params = parameter;
        api.name = "user.info.identify.post";
        api.version = AppConfig.apiVersion;
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new BindBankIdHandler(this),
                errorCallback);
    }

    /**
     * The request body is the same for both callers; `binding` only reaches BindBankCodeHandler.
     * Next on page 3 passes true after setting bankCode, while the bind_code_btn view passes false
     * with whatever bankCode holds, which is null if no bank was picked yet.
     */
    private void requestBindingCode(boolean binding)
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        parameter.phone = phone;
        parameter.visacode = visaCode;
        parameter.bankcode = bankCode;
        api.params = parameter;
        api.name = "user.visa.binding.post";
        api.version = AppConfig.apiVersion;
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
                new BindBankCodeHandler(this, binding), errorCallback);
    }

    /**
     * Reuses the dialog_broadcast layout, with ignore_casting as Cancel and scan_casting as Exit;
     * setCancelable(false) keeps back and outside touches from closing it, so only those two
     * listeners, which get the dialog, can act.
     */
    final void showExitDialog()
    {
        View content = LayoutInflater.from(this).inflate(
                R.layout.dialog_broadcast, null);
        Dialog dialog = new Dialog(this, R.style.NoticeDialog);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        content.findViewById(R.id.textView).setVisibility(
                View.GONE);

        TextView cancelButton = (TextView) content
                .findViewById(R.id.ignore_casting);
        TextView exitButton = (TextView) content.findViewById(R.id.scan_casting);

        TextView messageView = (TextView) content.findViewById(R.id.message);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.exit_binding);

        cancelButton.setTextColor(getResources()
                .getColor(R.color.tv_gray_light));
        cancelButton.setText(R.string.cancel);

        exitButton.setText(R.string.exit);

        cancelButton
                .setOnClickListener(new BindBankCardDialogCancelListener(this,
                        dialog));
        exitButton.setOnClickListener(new BindBankExitDialogListener(this,
                dialog));
        dialog.show();
    }

    /**
     * Shares its endpoint with submitActivateCode and differs only in actiontype "0" and the reply
     * handler; onClick calls it only after validateCode and orderNo are both non-empty.
     */
    private void submitIdentifyingCode()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.orderno = orderNo;
        parameter.validatecode = validateCode;
        parameter.actiontype = String.valueOf(0);
        api.params = parameter;
        api.name = "paymentway.validatecode.check.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new BindBankSubmitHandler(this),
                errorCallback);
    }

    /**
     * Sends value, the user id and visaId; called from the unbind_code_btn click after that view
     * and confirmUnbindButton are disabled.
     */
    final void requestActivateCode()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.value = value;
        parameter.userid = Application.getUserId();
        parameter.visaid = visaId;
        api.params = parameter;
        api.name = "user.visa.active.post";
        api.version = AppConfig.apiVersion;
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new BindBankSendCodeHandler(this),
                errorCallback);
    }

    /**
     * Same endpoint and fields as submitIdentifyingCode, but with actiontype "1" and
     * BindBankVerifyHandler as the reply handler.
     */
    private void submitActivateCode()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.orderno = orderNo;
        parameter.validatecode = validateCode;
        parameter.actiontype = String.valueOf(1);
        api.params = parameter;
        api.name = "paymentway.validatecode.check.post";
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new BindBankVerifyHandler(this),
                errorCallback);
    }

    /**
     * Looks the visa up by visaId with querytype "0"; `binding` only reaches BindBankInfoHandler,
     * and findViews passes false.
     */
    final void requestVisaInfo(boolean binding)
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.querytype = String.valueOf(0);
        parameter.queryval = visaId;
        api.params = parameter;
        api.version = AppConfig.apiVersion;
        api.name = "user.visa.info.get";
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), new BindBankInfoHandler(this, binding), errorCallback);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The step number and the shown flipper child are saved, so the back handling still
        // matches the step after the activity is recreated.
        outState.putInt("page", page);
        outState.putInt("child", flipper.getDisplayedChild());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Defaults to 0 if the key is missing; the flipper falls back to whatever child it already
        // shows.
        page = savedInstanceState.getInt("page");
        flipper.setDisplayedChild(savedInstanceState.getInt("child", flipper.getDisplayedChild()));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            // Must match onKeyDown's page handling so the on-screen back view and the hardware key
            // act the same.
            case R.id.back: {
                switch (page) {
                    case 0: {
                        finish();
                        break;
                    }
                    case 1: {
                        flipper.showPrevious();
                        page = 0;
                        break;
                    }
                    case 2: {
                        finish();
                        break;
                    }
                    case 3: {
                        // Page 3 is the bank wheel shown over the card form without a flipper
                        // change, so backing out only swaps visibility and resets to page 0.
                        bankWheel.setVisibility(View.GONE);
                        bankSelectTip.setVisibility(View.GONE);
                        cardInputLayout.setVisibility(View.VISIBLE);
                        page = 0;
                        break;
                    }
                }
                break;
            }
            case R.id.save_address: {
                // The picked address comes back in onActivityResult under request code 1.
                areaIntent = new Intent(this, ModifyAreaActivity.class);
                startActivityForResult(areaIntent, 1);
                break;
            }
            case R.id.next:
            {
                if (page == 3) {
                    // The wheel's current index goes straight into banks, so the wheel's items
                    // must be in the same order as that list.
                    bankCode = banks.get(bankWheel.getCurrentItem()).bankcode;
                    loadingDialog.show();
                    nextButton.setEnabled(false);
                    requestBindingCode(true);
                } else {
                    // All spaces are removed before use, e.g. "6222 0200 1234" becomes
                    // "622202001234"; the phone is only trimmed. The card number is checked first,
                    // so an empty card and an empty phone give only the card toast.
                    visaCode = cardNumberInput.getText().toString()
                            .replace(" ", "");
                    phone = phoneInput.getText().toString().trim();
                    if (TextUtils.isEmpty(visaCode)) {
                        Application.showShortToast(R.string.need_to_fill_bankcardID);
                    } else if (TextUtils.isEmpty(phone)) {
                        Application.showShortToast(R.string.need_to_fill_mobile);
                    } else {
                        loadingDialog.show();
                        checkBinding();
                    }
                }
                break;
            }
            case R.id.confirm_bind: {
                validateCode = bindCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(validateCode)) {
                    Application.showShortToast(R.string.need_to_fill_confirmationcode);
                } else if (TextUtils.isEmpty(orderNo)) {
                    Application.showShortToast(R.string.resend_on_the_Internet);
                } else {
                    loadingDialog.show();
                    confirmBindButton.setEnabled(false);
                    sendBindCodeView.setEnabled(false);
                    submitIdentifyingCode();
                }
                break;
            }
            case R.id.bind_code_btn:
            {
                loadingDialog.show();
                // These buttons are disabled until a reply comes back; this class never enables
                // them again.
                nextButton.setEnabled(false);
                confirmUnbindButton.setEnabled(false);
                sendBindCodeView.setEnabled(false);
                requestBindingCode(false);
                break;
            }
            case R.id.unbind_code_btn: {
                loadingDialog.show();
                confirmUnbindButton.setEnabled(false);
                sendActivateCodeView.setEnabled(false);
                requestActivateCode();
                break;
            }
            case R.id.confirm_unbind:
            {
                // Same checks as confirm_bind but reads the unbind field, and an empty orderNo
                // asks the user to get an activation code.
                validateCode = unbindCodeInput.getText().toString().trim();
                if (TextUtils.isEmpty(validateCode)) {
                    Application.showShortToast(R.string.need_to_fill_confirmationcode);
                } else if (TextUtils.isEmpty(orderNo)) {
                    Application.showShortToast(R.string.get_active_code);
                } else {
                    loadingDialog.show();
                    nextButton.setEnabled(false);
                    confirmUnbindButton.setEnabled(false);
                    sendBindCodeView.setEnabled(false);
                    submitActivateCode();
                }
                break;
            }
            case R.id.btn_real_name:
            {
                realName = realNameInput.getText().toString().trim();
                idNumber = idNumberInput.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    Application.showShortToast(R.string.id_number);
                } else if (TextUtils.isEmpty(idNumber)) {
                    Application.showShortToast(R.string.unfill_id);
                } else {
                    // Disabled before the request so a second tap cannot send it again.
                    identifyButton.setEnabled(false);
                    loadingDialog.show();
                    verifyIdentity();
                }
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 lets a held key act only once; the key is consumed even when page is
        // outside 0 to 3, in which case nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            switch (page) {
                case 0: {
                    finish();
                    break;
                }
                case 1: {
                    flipper.showPrevious();
                    page = 0;
                    break;
                }
                case 2: {
                    finish();
                    break;
                }
                case 3: {
                    bankWheel.setVisibility(View.GONE);
                    bankSelectTip.setVisibility(View.GONE);
                    cardInputLayout.setVisibility(View.VISIBLE);
                    page = 0;
                    break;
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1: {
                // The address is split on single spaces and the first two parts are taken, e.g.
                // "ProvinceA CityB" gives province "ProvinceA" and city "CityB"; fewer than two
                // parts throws ArrayIndexOutOfBoundsException.
                String address = data.getStringExtra("address");
                String addressArray[] = address.split(" ");
                province = addressArray[0];
                city = addressArray[1];
                break;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each page start here is paired with the page end in onPause under the same "bindBank"
        // name.
        AnalyticsAgent.onPageStart("bindBank");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AnalyticsAgent.onPageEnd("bindBank");
        AnalyticsAgent.onPause(this);
    }
}
