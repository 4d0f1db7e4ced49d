package com.sellavik.yaoqianshu.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.al;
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
import com.sellavik.yaoqianshu.net.ErrorCallback;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.SpacingDecoration;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

/**
 * Lists loan orders 25 per page with pull to refresh and load more; pageNum counts up from 0.
 */
public class InvestFragment extends android.support.v4.a.l {

   private RecyclerView recyclerView;
   LoanListAdapter adapter;
   int pageNum;
   boolean hasMore;
   PullRefreshLayout refreshLayout;

   private ResponseCallback<ApiResponses> loanListCallback = new LoanListCallback(this);
   private ErrorCallback loanListErrorCallback = new LoanListErrorCallback(this);

   @Override
   public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view = inflater.inflate(2130903144, container, false);
      initViews(view);

      recyclerView.setLayoutManager(new al(c()));
      recyclerView.a(new SpacingDecoration
         (d().getDimensionPixelSize(2131099736)));

      adapter = new LoanListAdapter(c(), recyclerView, null);
      recyclerView.setAdapter(adapter);

      // The spinner is shown before the first request, and both LoanListCallback and
      // LoanListErrorCallback turn it off.
      refreshLayout.setRefreshing(true);
      refreshLayout.setOnRefreshListener(new InvestRefreshListener(this));

      adapter.setOnLoadMoreListener(new InvestLoadMoreListener(this));

      // pageNum still holds its default 0 here, so the reply to this first load replaces the
      // adapter's items.
      loadLoans();

      return view;
   }

   @Override
   public void a(boolean isVisibleToUser) {
      super.a(isVisibleToUser);
      ((MainActivity) c()).setPageTitle(2131034410);
   }

   private void initViews(View view) {
      recyclerView = (RecyclerView) view.findViewById(R.id.rv_loan);
      refreshLayout = (PullRefreshLayout) view.findViewById(R.id.patr_loan);
      ((MainActivity) c()).setPageTitle(2131034410);
   }

   final void loadLoans() {
      final Api api = new Api();

      final Parameter parameter = new Parameter();

      com.a.a.aa builder = new com.a.a.aa();
      // Both filters are built from JSON array text before they are set on the request.
      com.a.a.v querytypes = builder.a("[0,2,5]");
      com.a.a.v loanStatus = builder.a("[1,2]");

      parameter.userid = Application.getUserId();
      parameter.querytypes = querytypes.l();
      parameter.loanstatus = loanStatus.l();

      // pageNum is sent as it is, so the first page the server receives is 0.
      parameter.pagenum = String.valueOf(pageNum);
      // Must match the 25 that LoanListCallback compares against. Otherwise hasMore is judged
      // wrong and load more stops early or asks for empty pages.
      parameter.pagesize = String.valueOf(25);

      api.params = parameter;
      api.name = "loan.order.list.get";
      api.version = AppConfig.API_VERSION;

      // the first page uses the default request, later pages pass false
      if (pageNum == 0) {
         ApiClient.send(0, ApiClient.buildParams(1, api), loanListCallback, loanListErrorCallback);
      } else {
         ApiClient.send(0, false, ApiClient.buildParams(1, api), loanListCallback, loanListErrorCallback);
      }
   }

   @Override
   public void k() {
      super.k();
      com.c.a.b.a("investFragment");
   }

   @Override
   public void l() {
      super.l();
      com.c.a.b.b("investFragment");
   }

}
