/*
 * Lists mutually granted credits from "credit.user.list.get" with querytype "3", 25 per page, in
 * an XListView with pull-to-load off at first. The paging listener, item listener and load
 * callback are built with this activity, so they can change pageNum and count and call load again.
 * decrementCount rewrites the title line from count.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.CreditEachOtherAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

/** 互相授信界面 */
public class CreditEachOtherActivity extends Activity {
    TextView titleView;
    XListView listView;
    CreditEachOtherAdapter adapter;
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
    private Response.ErrorListener errorCallback = new CreditEachOtherErrorCallback(this);
    private Response.Listener<ApiResponses> responseCallback = new CreditEachOtherLoadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        findViews();

        adapter = new CreditEachOtherAdapter(this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new CreditEachOtherPagingListener(this));
        listView.setOnItemClickListener(new CreditEachOtherItemClickListener(this));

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
                .setText(R.string.mutually_granted);
        listView = (XListView) findViewById(R.id.xlistview);
        findViewById(R.id.back).setOnClickListener(
                new CreditEachOtherBackListener(this));
    }

    /**
     * Same endpoint as the other credit lists, but with querytype "3". Page 0 uses ApiClient.sendRequest
     * and later pages use sendRequestFlagged(…, false, …).
     */
    final void load()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.querytype = "" + 3;
        parameter.pagenum = String.valueOf(pageNum);
        // Fixed page size of 25 entries, as in the other credit lists.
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
        // Pre-decrement: with count 3 the title becomes tips_credit + "2" + hand, and count stays
        // 2.
        titleView.setText(getString(R.string.tips_credit) + --count
                + getString(R.string.hand));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "creditEachOther" name.
        AnalyticsAgent.onPageStart("creditEachOther");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AnalyticsAgent.onPageEnd("creditEachOther");
        AnalyticsAgent.onPause(this);
    }
}
