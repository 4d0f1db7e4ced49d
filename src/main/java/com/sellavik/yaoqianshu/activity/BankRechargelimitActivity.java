/*
 * Shows a list of banks on the quota screen. onCreate looks up the list view and title and sends a
 * single bank-list request; its response goes to BankRechargelimitLoadHandler and its failures go
 * to requestCallback.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BankListAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;

import java.util.List;

public class BankRechargelimitActivity extends Activity {
    private TextView titleText;

    ListView limitList;

    List<Bank> banks;

    BankListAdapter adapter;

    private Response.ErrorListener requestCallback = new BankRechargelimitErrorHandler(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quota_main);
        limitList = (ListView) findViewById(R.id.lv_body);
        titleText = (TextView) findViewById(R.id.text_title);
        // The request is sent only from onCreate, so returning to the screen does not reload the
        // list.
        loadBankList();
        titleText.setText(R.string.title_quota);
        findViewById(R.id.button_back).setOnClickListener(
                new BankRechargelimitBackClickListener(this));
    }

    private void loadBankList() {
        Api api = new Api();
        Parameter params = new Parameter();
        // querytype is sent as the string form of 0. No user id is attached, unlike the bank
        // requests in the other activities.
        params.querytype = String.valueOf(0);
        api.params = params;
        api.name = "paymentway.bank.list.get";
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api),
                new BankRechargelimitLoadHandler(this), requestCallback);
    }
}
