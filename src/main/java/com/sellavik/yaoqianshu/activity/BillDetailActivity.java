/*
 * Shows one bill's details and handles red-item follow-ups. onCreate reads the bill id and type
 * from the intent, shows the loading dialog and requests the detail; results go to
 * responseCallback and failures go to errorCallback. Each onResume requests red info through
 * BillDetailDialogHandler. When AppConfig.shareSucceeded is set, it posts the stored share id
 * once, then clears both the flag and the stored id.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

public class BillDetailActivity extends Activity {
    /**
     * From the "id" intent extra; it is sent as noticeid.
     */
    private String billId;

    /**
     * From the "type" intent extra, defaulting to 0 when the extra is absent.
     */
    private int billType;

    ImageView iconView;

    TextView amountText;

    TextView typeText;

    private TextView nameText;

    TextView dateText;

    private TextView statusText;

    private TextView remarkText;

    TextView orderText;

    TextView timeText;

    TextView noText;

    Dialog loadingDialog;

    private Response.Listener<ApiResponses> responseCallback = new BillDetailHandler(this);

    private Response.ErrorListener errorCallback = new BillDetailFailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        initViews();
        billType = getIntent().getIntExtra("type", 0);
        billId = getIntent().getStringExtra("id");
        loadingDialog.show();
        loadBillDetail();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.title_bill_detail);
        findViewById(R.id.button_back).setOnClickListener(new BillDetailBackClickListener(this));
        iconView = (ImageView) findViewById(R.id.imageView_icon);
        amountText = (TextView) findViewById(R.id.textView_amount);
        typeText = (TextView) findViewById(R.id.textView_type);
        nameText = (TextView) findViewById(R.id.textView_name);
        dateText = (TextView) findViewById(R.id.textView_date);
        statusText = (TextView) findViewById(R.id.textView_bill_status);
        remarkText = (TextView) findViewById(R.id.textView_remark);
        orderText = (TextView) findViewById(R.id.textView_orderNo);
        timeText = (TextView) findViewById(R.id.textView_time);
        noText = (TextView) findViewById(R.id.textView_billNo);
    }

    private void loadBillDetail() {
        Api billApi = new Api();
        Parameter params = new Parameter();
        params.noticeid = billId;
        billApi.params = params;
        billApi.name = "notice.bill.detail.get";
        billApi.version = AppConfig.apiVersion;
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, billApi), responseCallback, errorCallback);
    }

    private void loadRedInfo() {
        Api api = new Api();
        Parameter params = new Parameter();
        params.userid = Application.getUserId();
        api.params = params;
        api.name = "user.red.info.get";
        // No error listener is passed, so failures of this request get no handler here.
        ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), new BillDetailDialogHandler(this), null);
    }

    private void postShareItem() {
        Api api = new Api();
        Parameter params = new Parameter();
        params.userid = Application.getUserId();
        // The share id is read from preferences at this point, before onResume clears it.
        params.triggerid = PreferenceUtil.getString(this, "shareId");
        api.params = params;
        api.name = "user.red.item.post";
        // Sent with 1 as the first argument instead of 0 and with no listeners, so neither the
        // response nor any error is handled.
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("billDetail");
        com.analytics.agent.AnalyticsAgent.onResume(this);
        // Runs on each resume, including the first one after onCreate.
        loadRedInfo();
        // Clearing the flag and the stored id after posting means a later resume posts nothing
        // until shareSucceeded is set again.
        if (AppConfig.shareSucceeded) {
            postShareItem();
            AppConfig.shareSucceeded = false;
            PreferenceUtil.putString((Context) this, "shareId", (String) null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("billDetail");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
