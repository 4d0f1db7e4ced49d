/*
 * Second step of binding an email. It takes the email and uuid from launch extras, shows the email
 * inside the sent-code tip and builds a clickable terms and privacy line. verifyCode sends two
 * APIs in one request body: the first checks validateCode against the uuid with the email as
 * device, and the second posts the email as the current user's useremail. VerifyResultCallback or
 * VerifyErrorCallback receives the reply. email and uuid are saved and restored across recreation.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;

public class EmailTwoActivity extends Activity {

    private String uuid;
    Dialog loadingDialog;
    View submitView;
    private TextView tipView;
    private String email;
    EditText codeInput;
    private TextView linkView;
    private String privacyText;
    private String middleText;
    private String termsText;
    /**
     * Must hold the entered code before verifyCode runs, since verifyCode only reads this field.
     */
    String validateCode;

    private Response.Listener<ApiResponses> responseListener = new VerifyResultCallback(this);
    private Response.ErrorListener errorListener = new VerifyErrorCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_two);

        initViews();
        submitView.setOnClickListener(new CodeSubmitClickListener(this));
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.title)).setText(R.string.select_bind_account);

        findViewById(R.id.left).setOnClickListener(new EmailTwoBackClickListener(this));
        tipView = (TextView) findViewById(R.id.tip);
        linkView = (TextView) findViewById(R.id.links);
        codeInput = (EditText) findViewById(R.id.code_input);
        submitView = findViewById(R.id.submit_code);

        // The email extra is required: it is wrapped in a SpannableString below, which fails on
        // null.
        email = getIntent().getStringExtra("email");
        uuid = getIntent().getStringExtra("uuid");

        privacyText = getString(R.string.privacy);
        termsText = getString(R.string.terms_of_service);
        middleText = getString(R.string.and);

        SpannableString string = new SpannableString(email);
        PlainLinkSpan emailSpan = new PlainLinkSpan(this);
        // The span covers the whole email, from 0 to its length. INCLUSIVE_EXCLUSIVE lets text
        // inserted at its start join the span, but not text added at its end.
        string.setSpan(emailSpan, 0, email.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The tip reads, in append order: the sent-code text, then the email span, then the wait
        // text.
        tipView.setText(R.string.code_sended_to);
        tipView.append(string);
        tipView.append(getString(R.string.validate_wait));
        // LinkMovementMethod makes the clickable spans in linkView respond to taps.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString termsSpan = new SpannableString(termsText);
        SpannableString privacySpan = new SpannableString(privacyText);
        FinishLinkSpan termsClickableSpan = new FinishLinkSpan(this);
        NoUnderlineLinkSpan privacyClickableSpan = new NoUnderlineLinkSpan(this);

        termsSpan.setSpan(termsClickableSpan, 0, termsText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(privacyClickableSpan, 0, privacyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The line reads in order: intro text, terms span, the "and" text, privacy span.
        linkView.setText(R.string.by_clicking_below);
        linkView.append(termsSpan);
        linkView.append(middleText);
        linkView.append(privacySpan);

        linkView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    final void verifyCode() {
        Api api = new Api();
        Parameter p = new Parameter();
        // The same uuid and email used to request the code identify what is being checked.
        p.validatecode = validateCode;
        p.validateuuid = uuid;
        p.device = email;
        api.params = p;
        api.name = "system.validatecode.check.post";

        Api api1 = new Api();
        Parameter p1 = new Parameter();
        p1.useremail = email;
        p1.userid = Application.getUserId();
        api1.name = "user.profile.detail.post";
        api1.params = p1;

        // Both APIs travel in one request. The leading count 2 matches the number of Api objects,
        // as 1 and 3 do in the other screens' calls.
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(2, api, api1), responseListener, errorListener);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate when the activity is recreated, so the saved values replace those
        // read from extras in initViews.
        uuid = savedInstanceState.getString("uuid");
        email = savedInstanceState.getString("email");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", email);
        outState.putString("uuid", uuid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("emailTwo");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("emailTwo");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
