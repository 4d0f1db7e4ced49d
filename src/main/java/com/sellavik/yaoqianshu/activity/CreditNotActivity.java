/*
 * Lists credits awaiting validation from "credit.user.list.get" with querytype "1", 25 per page,
 * in an XListView with pull-to-load off at first. Unlike the other credit lists it sets no item
 * click listener. The paging listener and load callback are built with this activity, so they can
 * change pageNum and count and call load again, and decrementCount rewrites the title line from
 * count.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.CreditorProfileAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class CreditNotActivity extends Activity {
    TextView titleView;
    XListView listView;
    CreditorProfileAdapter adapter;
    Dialog loadingDialog;
    /**
     * Page index sent as pagenum; 0 picks the unflagged send path.
     */
    int pageNum;
    /**
     * Shown in the title line; decrementCount lowers it by one before printing.
     */
    int count;

    /**
     * Both callbacks are built once and reused for every page.
     */
    private Response.ErrorListener errorCallback = new CreditNotErrorCallback(this);
    private Response.Listener<ApiResponses> responseCallback = new CreditNotLoadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        findViews();

        adapter = new CreditorProfileAdapter(this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new CreditNotPagingListener(this));

        // The dialog is shown before the first load; this class never dismisses it.
        loadingDialog.show();
        load();
    }

    /**
     * 查找控件方法
     */
    private void findViews()
    {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        titleView = (TextView) findViewById(R.id.credit_list_text0);
        ((TextView) findViewById(R.id.titleText))
                .setText(R.string.credit_to_be_validate);
        listView = (XListView) findViewById(R.id.xlistview);
        findViewById(R.id.back).setOnClickListener(
                new CreditNotBackListener(this));
    }

    /**
     * Page 0 is sent with ApiClient.sendRequest and later pages with sendRequestFlagged(…, false, …). Both
     * use the same callbacks.
     */
    final void load()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        // querytype "1" is what tells this list apart from the other screens using the same
        // endpoint.
        parameter.querytype = "" + 1;
        parameter.pagenum = String.valueOf(pageNum);
        parameter.pagesize = String.valueOf(25);

        api.name = "credit.user.list.get";
        api.params = parameter;
        if (this.pageNum == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseCallback,
                    errorCallback);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseCallback,
                    errorCallback);
        }
    }

    public void decrementCount()
    {
        // Pre-decrement: with count 2 the title becomes frame_number2 + "1" + pen2, and count
        // stays 1.
        titleView.setText(getString(R.string.frame_number2) + --count
                + getString(R.string.pen2));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "creditNot" name.
        AnalyticsAgent.onPageStart("creditNot");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AnalyticsAgent.onPageEnd("creditNot");
        AnalyticsAgent.onPause(this);
    }
}
