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
      // Only a load-more request, with pageNum past 0, added the footer. It is removed and the
      // failed page's number given back, so the next load-more asks for that page again.
      if(fragment.pageNum != 0){
         fragment.adapter.removeLoadingFooter();
         fragment.pageNum--;
      }
      fragment.adapter.finishLoading();
      Application.showShortToast(R.string.no_network);
   }

}
