package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class LoanListErrorCallback implements ErrorCallback {

   final InvestFragment fragment;

   LoanListErrorCallback(InvestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(ApiError error) {
      fragment.refreshLayout.setRefreshing(false);
      // Load more adds a footer only while hasMore is true, so the footer is removed under the
      // same condition.
      if(fragment.hasMore){
         fragment.adapter.removeLoadingFooter();
      }
      fragment.adapter.finishLoading();
      Application.showShortToast(2131034551);
   }

}
