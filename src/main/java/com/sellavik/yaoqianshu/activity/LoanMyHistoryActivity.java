/*
 * Lists the user's loans with status 3 and query types 1 and 2 in a sticky-header list with
 * pull-to-refresh, paging and an order-choice popup. onCreate builds the header, footer and popup,
 * starts the refresh indicator and the first page request, then wires the adapter and the
 * listeners that share this activity's package-visible fields. requestList reads pageNum and order
 * at call time, so a new page or order is requested by changing those fields and calling it again.
 * Replies go to listCallback and failures to errorCallback.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.LoanMyListAdapter;
import com.sellavik.yaoqianshu.adapter.SingleChoiceAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

import java.util.Arrays;

public class LoanMyHistoryActivity extends Activity {

    /**
     * Sent as the "order" parameter on every request; starts at 8.
     */
    int order = 8;
    /**
     * Page index sent with each request; its default 0 also selects sendRequest rather than
     * sendRequestFlagged.
     */
    int pageNum;
    int totalCount;

    // body
    StickyListHeadersListView listView;
    LoanMyListAdapter historyAdapter;

    // footer
    private View footerView;
    private TextView footerTitleText;
    TextView footerLeftText;
    TextView footerRightText;

    //header
    View headerView;
    TextView headerText;

    // popup filter
    PopupWindow filterPopup;
    SingleChoiceAdapter filterAdapter;
    private ListView filterList;

    // pull refresh
    PullRefreshLayout refreshLayout;

    // others
    boolean hasMore;

    // callbacks
    private Response.ErrorListener errorCallback = new LoanHistoryErrorCallback(this);
    private Response.Listener<ApiResponses> listCallback = new LoanHistoryLoadCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_myloan_history);

        // Must run first: it creates filterPopup, filterList and filterAdapter, which the lines
        // below use.
        initViews();

        // 刷新
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new LoanHistoryRefreshListener(this));
        requestList();

        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        // 粘性头相关设置
        listView.setDrawingListUnderStickyHeader(true);
        listView.setAreHeadersSticky(true);
        // adapter
        historyAdapter = new LoanMyListAdapter(this, listView);
        historyAdapter.setLoadMoreListener(new LoanHistoryLoadMoreListener(this));
        historyAdapter.setScrollListener(new LoanHistoryCountClickListener(this));
        historyAdapter.setFilterPopup(filterPopup);
        filterList.setOnItemClickListener(new LoanHistoryFilterItemClickListener(this));
        filterPopup.setOnDismissListener(new LoanHistoryFilterDismissListener(this));
        // The adapter's header text starts as the first entry of the my_loan_order array.
        historyAdapter.setHeaderText((String) filterAdapter.getItem(0));
    }

    private void initViews() {
        listView = (StickyListHeadersListView) findViewById(R.id.refresh_myloan_list);
        refreshLayout = (PullRefreshLayout) findViewById(R.id.refresh);

        // Header and footer are inflated with a null parent, so they get no layout params until
        // the list adds them.
        footerView = getLayoutInflater().inflate(R.layout.template_listfooter_myloan, null);
        footerLeftText = (TextView) footerView.findViewById(R.id.loan_amount);
        footerRightText = (TextView) footerView.findViewById(R.id.footer_right);
        footerTitleText = (TextView) footerView.findViewById(R.id.repay_interest);

        headerView = getLayoutInflater().inflate(R.layout.template_listheader_countdown, null);
        headerText = (TextView) headerView.findViewById(R.id.header_text);

        ((TextView) findViewById(R.id.header_title_text)).setText(R.string.my_loan_history_title);
        findViewById(R.id.header_back_btn).setOnClickListener(new LoanHistoryBackClickListener(this));

        // configure footer
        footerTitleText.setText(R.string.loan_history_eof);

        // filter popup
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_loan_filter, null);
        filterList = (ListView) popupView.findViewById(R.id.list1);
        filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // setup filter options
        filterPopup.setBackgroundDrawable(new ColorDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        // setup filter adapter
        filterAdapter = new SingleChoiceAdapter(this);
        filterAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.my_loan_order)));
        filterList.setAdapter(filterAdapter);
    }

    /**
     * 请求借款列表数据
     **/
    final void requestList() {
        // Asks "loan.myorder.list.get" for the current user with 25 items per page; Gson's
        // JsonParser turns the literal texts into the JsonArray values sent as querytypes and
        // loanstatus.
        Api api = new Api();
        Parameter param = new Parameter();
        com.google.gson.JsonParser jsonParser = new com.google.gson.JsonParser();
        com.google.gson.JsonElement querytypes = jsonParser.parse("[1,2]");
        com.google.gson.JsonElement loanstatus = jsonParser.parse("[3]");
        param.userid = Application.getUserId();
        param.querytypes = querytypes.getAsJsonArray();
        param.loanstatus = loanstatus.getAsJsonArray();
        param.pagenum = String.valueOf(pageNum);
        param.pagesize = String.valueOf(25);
        param.order = String.valueOf(order);
        api.params = param;
        api.name = "loan.myorder.list.get";
        api.version = AppConfig.apiVersion;
        // Page 0 goes through sendRequest; any later page goes through sendRequestFlagged with
        // false, with the same callbacks either way.
        if (pageNum == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), listCallback, errorCallback);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), listCallback, errorCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.loan_list_activity));
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //搜集信息
        com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.loan_list_activity));
        com.analytics.agent.AnalyticsAgent.onPause(this);
        // The application's custom toast is dismissed on every pause.
        Application.dismissCustomToast();
    }

}
