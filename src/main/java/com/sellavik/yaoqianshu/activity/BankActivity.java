/*
 * Shows the user's bank cards in a pull-to-refresh list, with a table of per-bank payment limits
 * placed in the list's footer. onCreate builds the views, wires the listeners and shows the
 * loading dialog. onResume, which follows, calls loadBanks; that method sends one combined
 * two-call request whose result goes to responseCallback and whose failures go to errorCallback.
 * showBanks rebuilds the limit table from a list of Bank entries, clearing earlier rows first, so
 * it can be called on every reload.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BankAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends Activity {
    /**
     * Inflated without a parent in initViews. It holds both the limit table and the binding
     * button, so both scroll with the list as its footer.
     */
    private View footerView;

    private XListView listView;

    private TableLayout tableLayout;

    BankAdapter adapter;

    Dialog loadingDialog;

    View queryButton;

    /**
     * Built at field initialisation with this activity, so the same listener instance handles
     * every loadBanks response.
     */
    private Response.Listener<ApiResponses> responseCallback = new BankActivityLoadCallback(
            this);

    private Response.ErrorListener errorCallback = new BankActivityErrorHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // initViews must run first because it assigns listView, footerView, loadingDialog and
        // queryButton, which the following lines use; otherwise they would still be null.
        initViews();
        adapter = new BankAdapter(this);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; pulling up to load more is turned off.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(new BankListRefreshListener(this));
        queryButton.setOnClickListener(new BindBankClickListener(this));
        listView.setOnItemClickListener(new BankItemClickListener(this));
        // The dialog is shown here, but no request is sent from onCreate. The request starts from
        // onResume, which Android always calls after onCreate.
        loadingDialog.show();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.title_bank);
        findViewById(R.id.button_back).setOnClickListener(
                new BankBackListener(this));
        findViewById(R.id.textView_name).setVisibility(View.GONE);
        footerView = LayoutInflater.from(this).inflate(
                R.layout.view_bank_query2, null);
        listView = (XListView) findViewById(R.id.pullListView);
        tableLayout = (TableLayout) footerView
                .findViewById(R.id.tableLayout_middle);
        queryButton = footerView.findViewById(R.id.button_binding);
    }

    final void showBanks(List<Bank> banks) {
        // the first three children are the table header; drop the rows added before
        if (tableLayout.getChildCount() > 3) {
            // Each bank adds two children, a row and a dashed divider. Removing everything from
            // index 3 therefore clears the rows and dividers of the previous call: with 3 banks
            // shown before, 9 children drop to 3.
            tableLayout.removeViews(3, tableLayout.getChildCount() - 3);
        }
        TableRow row;
        View dashView;
        // An empty list leaves only the header rows.
        for (Bank bank : banks) {
            // For each bank, a row shows the name, the per-transaction limit and the per-day
            // limit, followed by a divider. Each limit is cast to double before dividing by 10000,
            // so 15000 gives 1.5 rather than a truncated 1; formatMoney's output then gets the
            // unit string appended.
            row = (TableRow) LayoutInflater.from(this).inflate(
                    R.layout.table_row, null);
            dashView = LayoutInflater.from(this).inflate(R.layout.view_divider_dashed,
                    null);
            ((TextView) row.findViewById(R.id.textView_name)).setText(bank.bankname);
            ((TextView) row.findViewById(R.id.view_quota_trans)).setText(
                    MoneyFormatter.formatMoney((double) bank.qpaylimitvaleverytrans / 10000)
                            + getString(R.string.unit_limit));
            ((TextView) row.findViewById(R.id.view_quota_day)).setText(
                    MoneyFormatter.formatMoney((double) bank.qpaylimitvaleveryday / 10000)
                            + getString(R.string.unit_limit));
            tableLayout.addView(row, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The divider spans the full width, with a height in pixels taken from the
            // list_divider dimension.
            tableLayout.addView(dashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources()
                    .getDimensionPixelSize(R.dimen.list_divider)));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("bank");
        com.analytics.agent.AnalyticsAgent.onResume(this);
        // Runs on every resume, including the first one after onCreate, so returning to this
        // screen reloads the list.
        loadBanks();
    }

    /**
     * Sends two calls in one request. The first argument of buildRequestBody equals the number of
     * calls passed, 2 here.
     */
    final void loadBanks() {
        Api bankListApi = new Api();
        Api queryListApi = new Api();
        Parameter params = new Parameter();
        params.userid = Application.getUserId();
        // Status filter for the first call: codes 1, 2 and 3, sent as a list of Integer.
        List<Integer> status = new ArrayList<Integer>();
        status.add(Integer.valueOf(1));
        status.add(Integer.valueOf(2));
        status.add(Integer.valueOf(3));
        params.statusarray = status;
        params.querytype = String.valueOf(0);
        params.sourcetype = String.valueOf(1);
        bankListApi.params = params;
        bankListApi.version = AppConfig.apiVersion;
        bankListApi.name = "user.visa.list.get";
        // A fresh Parameter is created for the second call, so it carries none of the user id or
        // filters set for the first.
        params = new Parameter();
        params.querytype = String.valueOf(1);
        queryListApi.params = params;
        // Only the first call gets a version; this one is sent without one.
        queryListApi.name = "paymentway.bank.list.get";
        // Both calls share one request and one pair of listeners.
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(2, bankListApi, queryListApi),
                responseCallback, errorCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("bank");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

}
