/*
 * Lists incoming credit requests for the signed-in user from "credit.incomingrequest.list.get", 25
 * per page, in an XListView with pull-to-load off at first. Unlike the other credit lists it sends
 * the user id, a querytypearray and api.version, and it hides the count line instead of keeping a
 * count. The paging listener and the load callback are built with this activity, so they can
 * change pageNum and call load again.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.CreditorRecordAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

import java.util.ArrayList;

public class CreditAskActivity extends Activity {
    XListView listView;
    CreditorRecordAdapter adapter;
    Dialog loadingDialog;
    /**
     * Page index sent as pagenum; 0 picks the unflagged send path.
     */
    int pageNum;
    /**
     * Both callbacks are built once and reused for every page.
     */
    private Response.ErrorListener errorCallback = new CreditAskErrorCallback(this);
    private Response.Listener<ApiResponses> responseCallback = new CreditAskLoadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        findViews();

        adapter = new CreditorRecordAdapter(this);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new CreditAskPagingListener(this));
        listView.setOnItemClickListener(new CreditAskItemClickListener(this));

        // The dialog is shown before the first load; this class never dismisses it.
        loadingDialog.show();
        load();
    }

    private void findViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        // Hidden because this screen keeps no count for that line.
        findViewById(R.id.credit_list_text0).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.titleText))
                .setText(R.string.who_credited_me);
        listView = (XListView) findViewById(R.id.xlistview);
        findViewById(R.id.back).setOnClickListener(
                new CreditAskBackListener(this));
    }

    /**
     * Page 0 is sent with ApiClient.sendRequest and later pages with sendRequestFlagged(…, false, …). Both
     * use the same callbacks.
     */
    final void load() {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        parameter.pagenum = String.valueOf(this.pageNum);
        parameter.pagesize = String.valueOf(25);

        // Filter list holding the single value 0, sent as querytypearray instead of a single
        // querytype.
        ArrayList<Integer> type = new ArrayList<Integer>();
        type.add(0);
        parameter.querytypearray = type;

        api.name = "credit.incomingrequest.list.get";
        api.params = parameter;
        api.version = AppConfig.apiVersion;
        if (this.pageNum == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseCallback,
                    errorCallback);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseCallback,
                    errorCallback);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "creditAsk" name.
        AnalyticsAgent.onPageStart("creditAsk");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AnalyticsAgent.onPageEnd("creditAsk");
        AnalyticsAgent.onPause(this);
    }
}
