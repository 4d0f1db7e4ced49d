/*
 * Lists the creditors of one loan, fetched page by page from the loan.warranty.list.get API into
 * an XListView. onCreate reads the loan id from the intent, attaches the adapter and a paging
 * listener, shows the loading dialog and requests the first page. The same success and error
 * callbacks handle every page. pageNumber, pageCount, adapter and loadingDialog are
 * package-visible so those callbacks and listeners can read and update them.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.CreditorItemAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class CreditorActivity extends Activity {
    XListView listView;
    Dialog loadingDialog;
    CreditorItemAdapter adapter;
    private String loanId;
    int pageNumber;
    TextView titleText;
    int pageCount;
    private Response.ErrorListener requestCallback = new CreditorErrorCallback(this);
    private Response.Listener<ApiResponses> responseCallback = new CreditorLoadCallback(this);

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_creditor);
        this.initViews();
        this.loanId = this.getIntent().getStringExtra("loanId");
        this.adapter = new CreditorItemAdapter(this);
        this.listView.setAdapter(this.adapter);
        // Loading more is turned off at first, and nothing in this class turns it back on.
        this.listView.setPullLoadEnable(false);
        this.listView.setXListViewListener(new CreditorPagingListener(this));
        // The dialog is shown before the first request; nothing in this class dismisses it.
        this.loadingDialog.show();
        this.loadWarrantyList();
    }

    private void initViews() {
        this.loadingDialog = DialogUtil.createDefaultDialog(this);
        this.titleText = (TextView)this.findViewById(R.id.textView);
        ((TextView)this.findViewById(R.id.titleTextView)).setText(R.string.creditor);
        this.listView = (XListView)this.findViewById(R.id.listView);
        this.findViewById(R.id.back).setOnClickListener(new CreditorBackListener(this));
    }

    /**
     * Builds the request from the current pageNumber, which starts at 0 as the int field default,
     * with a fixed page size of 25 and the loan id. Page 0 goes through sendRequest and every
     * later page through sendRequestFlagged with false. To fetch another page, change pageNumber
     * and call this again.
     */
    final void loadWarrantyList() {
        final Api api = new Api();
        final Parameter params = new Parameter();
        params.pagenum = String.valueOf(this.pageNumber);
        params.pagesize = String.valueOf(25);
        params.loanid = this.loanId;
        api.name = "loan.warranty.list.get";
        api.params = params;
        if (this.pageNumber == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), this.responseCallback, this.requestCallback);
        }
        else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), this.responseCallback, this.requestCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("creditor");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("creditor");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
