/*
 * Shows the user's credit entries from "credit.user.list.get" with querytype "0", 25 per page, in
 * an XListView whose pull-to-load starts off. Listeners and the reply handler are built with this
 * activity, so they can change pageNum and count and call requestCreditList again, which reads
 * pageNum on every call. A result from a started activity hands its "money" and "creditor" extras
 * to the adapter's postCredit.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.CreditorListAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class CreditAlreadyActivity extends Activity {
    TextView titleView;
    XListView listView;
    CreditorListAdapter adapter;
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
     * Built once and shared by every page request, so each reply reaches the same handler object.
     */
    private Response.ErrorListener errorCallback = new CreditAlreadyFailHandler(this);
    private Response.Listener<ApiResponses> responseCallback = new CreditAlreadyListHandler(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);

        findViews();

        adapter = new CreditorListAdapter(this);
        listView.setAdapter(adapter);
        // Pull-to-load starts off; only the callbacks, not this class, could turn it on.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new CreditAlreadyPagingListener(this));
        listView.setOnItemClickListener(new CreditAlreadyItemClickListener(this));

        // The dialog is shown before the first load; this class never dismisses it.
        loadingDialog.show();
        requestCreditList();
    }

    /**
     * 查找控件方法
     */
    private void findViews()
    {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        titleView = (TextView) findViewById(R.id.credit_list_text0);
        ((TextView) findViewById(R.id.titleText)).setText(R.string.already_lend);
        listView = (XListView) findViewById(R.id.xlistview);
        findViewById(R.id.back).setOnClickListener(
                new CreditAlreadyBackListener(this));
    }

    /**
     * Page 0 is sent with ApiClient.sendRequest and later pages with sendRequestFlagged(…, false, …). Both
     * use the same response and error callbacks.
     */
    final void requestCreditList()
    {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.querytype = "" + 0;
        parameter.pagenum = String.valueOf(this.pageNum);
        // Fixed page size of 25 entries.
        parameter.pagesize = String.valueOf(25);

        api.name = "credit.user.list.get";
        api.params = parameter;
        if (this.pageNum == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseCallback,
                    errorCallback);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
                    responseCallback, errorCallback);
        }
    }

    public void decrementCount()
    {
        // Pre-decrement: with count 5 the title becomes frame_number + "4" + pen, and count stays
        // 4.
        titleView.setText(getString(R.string.frame_number) + --count
                + getString(R.string.pen));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK) {
            // "money" falls back to 10000 when the extra is missing.
            adapter.postCredit(data.getIntExtra("money", 10000),
                    (Creditor) data.getSerializableExtra("creditor"));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "creditAlready" name.
        AnalyticsAgent.onPageStart("creditAlready");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        AnalyticsAgent.onPageEnd("creditAlready");
        AnalyticsAgent.onPause(this);
    }
}
