/*
 * Lists the user's bills in a pull-to-refresh list, one page at a time. onCreate builds the views,
 * attaches the adapter and listeners, shows the loading dialog and calls loadBills for the page in
 * pageNum. Results go to pageCallback and failures go to errorCallback. loadBills reads pageNum on
 * each call, so whatever changes that field decides which page the next call fetches.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BillItemAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class BillActivity extends Activity {
    XListView listView;

    TextView summaryText;

    TextView titleText;

    TextView amountText;

    TextView totalText;

    Dialog loadingDialog;

    BillItemAdapter adapter;

    /**
     * Page index sent as pagenum. It starts at 0 and is not advanced anywhere in this class.
     */
    int pageNum = 0;

    private Response.Listener<ApiResponses> pageCallback = new BillLoadHandler(
            this);

    private Response.ErrorListener errorCallback = new BillErrorHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        initViews();
        adapter = new BillItemAdapter(this);
        listView.setAdapter(adapter);
        // Loading more by pulling up starts disabled.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new BillPullListener(this));
        listView.setOnItemClickListener(new BillItemClickListener(this));
        loadingDialog.show();
        // Bills load only from onCreate; onResume does not reload them.
        loadBills();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.text_title))
                .setText(R.string.title_activity_bills);
        findViewById(R.id.button_back).setOnClickListener(
                new BillBackClickListener(this));
        listView = (XListView) findViewById(R.id.pullListView);

        summaryText = (TextView) findViewById(R.id.textView_summary);
        titleText = (TextView) findViewById(R.id.textView_title);
        amountText = (TextView) findViewById(R.id.textView_profit_amount);
        totalText = (TextView) findViewById(R.id.textView_total_bill);
    }

    final void loadBills() {
        Api billApi = new Api();
        Parameter params = new Parameter();
        // The type filter is parsed from a JSON literal into a Gson JsonArray on every call.
        params.typearray = new com.google.gson.JsonParser().parse("[1,2,3,4,5,9,14]").getAsJsonArray();
        params.userid = Application.getUserId();
        params.pagenum = String.valueOf(pageNum);
        // The page size is fixed at 25 and sent as a string, like the page number.
        params.pagesize = String.valueOf(25);
        billApi.params = params;
        billApi.name = "notice.bill.list.get";
        // the first page is loaded with the default request, later pages with the flag off
        if (pageNum == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, billApi), pageCallback,
                    errorCallback);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, billApi),
                    pageCallback, errorCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("bill");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("bill");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
