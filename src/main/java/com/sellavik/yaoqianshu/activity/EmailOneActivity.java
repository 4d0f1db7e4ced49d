/*
 * First step of binding an email. The input is prefilled with the stored user email, and
 * requestValidateCode asks the server for a validation code for the email field. Replies go to
 * EmailSendCallback or EmailSendErrorCallback. The email and uuid fields are package-visible so
 * helper classes built with this activity can set and read them; EmailTwoActivity reads extras
 * with the same two names.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class EmailOneActivity extends Activity {

    EditText emailInput;
    View submitView;
    Dialog loadingDialog;
    String email;
    String uuid;

    private Response.Listener<ApiResponses> responseListener = new EmailSendCallback(this);
    private Response.ErrorListener errorListener = new EmailSendErrorCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_one);

        initViews();

        // Submission is handled by EmailSendClickListener, which receives this activity.
        submitView.setOnClickListener(new EmailSendClickListener(this));
        // Prefills the input with the email already stored for the user.
        emailInput.setText(Application.getUserEmail());
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.title)).setText(R.string.select_bind_account);
        findViewById(R.id.left).setOnClickListener(new EmailBackClickListener(this));

        emailInput = (EditText) findViewById(R.id.email_input);
        submitView = findViewById(R.id.submit);
    }

    /**
     * Sends the email field, not the input text, so email must be assigned before this call.
     * validatetype is sent as the string "1".
     */
    final void requestValidateCode() {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.validatetype = String.valueOf(1);
        parameter.email = email;
        api.params = parameter;
        api.name = "system.validatecode.item.post";

        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("emailOne");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("emailOne");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
