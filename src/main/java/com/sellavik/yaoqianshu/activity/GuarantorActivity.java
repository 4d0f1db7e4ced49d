/*
 * Shows the guarantors of one loan, whose id comes from the loanId extra, in a spaced RecyclerView
 * with pull-to-refresh and load-more. loadWarranties requests page pageNum of 25 entries.
 * GuarantorListCallback or GuarantorErrorCallback handles the reply. pageNum, hasMore and the two
 * counts are package-visible, and the refresh, load-more and item-click listeners are built with
 * this activity, so they can reach these fields and loadWarranties.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.CreditorRecyclerAdapter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.SpacingDecoration;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

public class GuarantorActivity extends Activity {

    private RecyclerView recyclerView;
    PullRefreshLayout refreshLayout;
    CreditorRecyclerAdapter adapter;
    private String loanId;
    /**
     * Zero-based page index, sent as pagenum; the value 0 also selects the plain sendRequest path.
     */
    int pageNum;
    int guarantorCount;
    int commonFriendCount;
    boolean hasMore;

    private Response.ErrorListener errorListener = new GuarantorErrorCallback(this);
    private Response.Listener<ApiResponses> responseListener = new GuarantorListCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantor);
        loanId = getIntent().getStringExtra("loanId");

        initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Spacing between items comes from the section_margin dimension, converted to pixels.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.section_margin);
        recyclerView.addItemDecoration(new SpacingDecoration(spacingInPixels));

        // The third adapter argument is passed as null.
        adapter = new CreditorRecyclerAdapter(this, recyclerView, null);
        recyclerView.setAdapter(adapter);

        // The indicator is turned on before the first load, so it shows while page 0 is fetched.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new GuarantorRefreshListener(this));

        adapter.setOnLoadMoreListener(new GuarantorLoadMoreListener(this));

        adapter.setOnItemClickListener(new GuarantorLimitListener(this));

        loadWarranties();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.guarantor_recycler_view);
        refreshLayout = (PullRefreshLayout) findViewById(R.id.container);
        ((TextView) findViewById(R.id.title)).setText(R.string.guarantor);
        findViewById(R.id.left).setOnClickListener(new GuarantorBackClickListener(this));
    }

    final void loadWarranties() {
        Api api = new Api();
        Parameter p = new Parameter();
        // pageNum starts at 0. The page size is always 25 in the request.
        p.pagenum = String.valueOf(pageNum);
        p.pagesize = String.valueOf(25);
        p.loanid = loanId;
        api.params = p;
        api.name = "loan.warranty.list.get";

        // The first page goes through sendRequest and later pages through sendRequestFlagged with
        // false. For example, pageNum 2 sends pagenum "2" and pagesize "25" through the flagged
        // call.
        if (pageNum == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("guarantor");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("guarantor");
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
