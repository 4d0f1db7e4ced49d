/*
 * Shows a paged list of loan orders, 25 per request, loaded first on creation, again on
 * pull-to-refresh, and one page further on scroll. The fields pageNum, hasMore, adapter and
 * refreshLayout are shared with the refresh and load-more listeners and with the response
 * callbacks. The listeners set pageNum and then call loadLoans. The callbacks read pageNum to
 * decide whether to replace or append items, and they set hasMore for the next scroll. loadLoans
 * builds its request from the current pageNum, so pageNum must be set before it is called.
 */
package com.sellavik.yaoqianshu.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.adapter.LoanListAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.SpacingDecoration;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

public class InvestFragment extends android.support.v4.app.Fragment {

   private RecyclerView recyclerView;
   LoanListAdapter adapter;
   /**
    * A zero-based page index that is sent as pagenum. A value of 0 means a fresh load whose result
    * replaces the list; any higher value appends.
    */
   int pageNum;
   /**
    * Defaults to false, so load-more does nothing until a response with at least 25 loans sets it.
    */
   boolean hasMore;
   PullRefreshLayout refreshLayout;

   /**
    * Built when the fields are initialized, before onCreateView runs, so this one listener pair
    * serves every request the fragment sends.
    */
   private Response.Listener<ApiResponses> loanListCallback = new LoanListCallback(this);
   private Response.ErrorListener loanListErrorCallback = new LoanListErrorCallback(this);

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view = inflater.inflate(R.layout.fragment_invest, container, false);
      // Must run before the layout manager and adapter are set, because it assigns recyclerView
      // and refreshLayout.
      initViews(view);

      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.addItemDecoration(new SpacingDecoration
         (getResources().getDimensionPixelSize(R.dimen.space)));

      adapter = new LoanListAdapter(getActivity(), recyclerView, null);
      recyclerView.setAdapter(adapter);

      // The spinner is turned on here by hand because the first load is not started by a pull;
      // both callbacks turn it off.
      refreshLayout.setRefreshing(true);
      refreshLayout.setOnRefreshListener(new InvestRefreshListener(this));

      adapter.setOnLoadMoreListener(new InvestLoadMoreListener(this));

      // On first creation pageNum is still 0, so this request takes the default path and its
      // result replaces the list.
      loadLoans();

      return view;
   }

   @Override
   public void onHiddenChanged(boolean isVisibleToUser) {
      super.onHiddenChanged(isVisibleToUser);
      ((MainActivity) getActivity()).setTitleRes(R.string.invest);
   }

   private void initViews(View view) {
      recyclerView = (RecyclerView) view.findViewById(R.id.rv_loan);
      refreshLayout = (PullRefreshLayout) view.findViewById(R.id.patr_loan);
      ((MainActivity) getActivity()).setTitleRes(R.string.invest);
   }

   final void loadLoans() {
      final Api api = new Api();

      final Parameter parameter = new Parameter();

      com.google.gson.JsonParser builder = new com.google.gson.JsonParser();
      com.google.gson.JsonElement querytypes = builder.parse("[0,2,5]");
      com.google.gson.JsonElement loanStatus = builder.parse("[1,2]");

      parameter.userid = Application.getUserId();
      parameter.querytypes = querytypes.getAsJsonArray();
      parameter.loanstatus = loanStatus.getAsJsonArray();

      // Page number and page size are sent as strings. The size 25 must match the threshold
      // LoanListCallback uses to set hasMore.
      parameter.pagenum = String.valueOf(pageNum);
      parameter.pagesize = String.valueOf(25);

      api.params = parameter;
      api.name = "loan.order.list.get";
      api.version = AppConfig.apiVersion;

      // the first page uses the default request, later pages pass false
      if (pageNum == 0) {
         ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), loanListCallback, loanListErrorCallback);
      } else {
         ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), loanListCallback, loanListErrorCallback);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Start and end are reported under the same page name, so each resume pairs with the next
      // pause.
      com.analytics.agent.AnalyticsAgent.onPageStart("investFragment");
   }

   @Override
   public void onPause() {
      super.onPause();
      com.analytics.agent.AnalyticsAgent.onPageEnd("investFragment");
   }

}
