package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanListErrorCallback implements Response.ErrorListener {

   final InvestFragment fragment;

   LoanListErrorCallback(InvestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      fragment.refreshLayout.setRefreshing(false);
      // Load more adds a footer only while hasMore is true, so the footer is removed under the
      // same condition.
      if(fragment.hasMore){
         fragment.adapter.removeLoadingFooter();
      }
      fragment.adapter.finishLoading();
      Application.showShortToast(R.string.no_network);
   }

}
