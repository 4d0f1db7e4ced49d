/*
 * Shows one bound card's details and lets the user unbind it. onCreate reads the card id from the
 * launching intent, shows the loading dialog and requests the card info with loadVisaInfo.
 * onResume requests the user's profile with loadProfile each time the screen comes back. Both
 * requests report errors to the same requestCallback. showConfirmDialog opens the unbind
 * confirmation, and onActivityResult schedules a delayed refresh after a successful result for
 * request code 1.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class BankDetailActivity extends Activity {
    /**
     * Taken from the "id" intent extra and sent as queryval; it is null when the extra is absent.
     */
    String bankId;

    TextView cardNoText;

    TextView bankNameText;

    TextView phoneText;

    TextView limitText;

    TextView statusText;

    View infoButton;

    Dialog loadingDialog;

    private Response.ErrorListener requestCallback = new BankDetailErrorHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        initViews();
        // Read after initViews but before loadVisaInfo, which sends this value.
        bankId = getIntent().getStringExtra("id");
        loadingDialog.show();
        loadVisaInfo();
        infoButton.setOnClickListener(new BankDetailBackClickListener(this));
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.text_title))
                .setText(R.string.title_detail);
        findViewById(R.id.button_back).setOnClickListener(
                new BankDetailFinishClickListener(this));
        cardNoText = ((TextView) findViewById(R.id.textView_cardNo));
        bankNameText = ((TextView) findViewById(R.id.textView_bankName));
        phoneText = ((TextView) findViewById(R.id.textView_phone));
        limitText = ((TextView) findViewById(R.id.textView_limit));
        statusText = ((TextView) findViewById(R.id.textView_status));
        infoButton = findViewById(R.id.button_info);
    }

    final void showConfirmDialog() {
        final View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_custom, null);
        // Built on the FullHeightDialog style, with the custom layout inflated without a parent.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setContentView(dialogView);
        ((TextView) dialogView.findViewById(R.id.textView_name))
                .setText(R.string.dialog_title_unbind);
        TextView leftText = (TextView) dialogView
                .findViewById(R.id.left_button_dialog);
        TextView rightText = (TextView) dialogView
                .findViewById(R.id.right_button_dialog);
        // The left button is the confirm action, styled in deep red. It and the right button each
        // receive the dialog instance through their listeners.
        leftText.setText(R.string.button_text_comfirm);
        leftText.setTextColor(this.getResources()
                .getColor(R.color.text_red_deep));
        leftText.setOnClickListener(new VisaUnbindClickListener(this, dialog));
        rightText.setOnClickListener(new DismissDialogClickListener(this,
                dialog));
        dialog.show();
    }

    private void loadVisaInfo() {
        Api bankListApi = new Api();
        Parameter params = new Parameter();
        params.querytype = String.valueOf(0);
        params.queryval = bankId;
        bankListApi.params = params;
        bankListApi.version = AppConfig.apiVersion;
        bankListApi.name = "user.visa.info.get";
        // Sent with the flag set to false. The response goes to BankDetailLoadHandler and failures
        // go to the shared error handler.
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, bankListApi),
                new BankDetailLoadHandler(this), requestCallback);
    }

    final void loadProfile() {
        Api infoApi = new Api();
        Parameter params = new Parameter();
        params.actiontype = String.valueOf(0);
        params.userid = Application.getUserId();
        infoApi.params = params;
        infoApi.name = "user.profile.info.get";
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, infoApi),
                new BankDetailUserHandler(this), requestCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 1 triggers a refresh; any other result is
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadingDialog.show();
            Handler handler = new Handler();
            // The Handler is created on the main thread, so it posts to that thread's looper. The
            // refresh task runs after 3000 ms, with the loading dialog already shown.
            handler.postDelayed(new BankDetailRefreshTask(this), 3000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_detail));
        com.analytics.agent.AnalyticsAgent.onResume(this);
        // Runs on each resume, including the first one right after onCreate, so the profile
        // request follows the card info request sent there.
        loadProfile();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_detail));
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
