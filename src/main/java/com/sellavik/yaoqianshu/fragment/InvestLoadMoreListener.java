/*
 * The load-more handler for InvestFragment's loan list. If the last response reported more pages,
 * it shows a loading footer, advances pageNum by one and requests that page.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class InvestLoadMoreListener implements RefreshListener {

   final InvestFragment fragment;

   InvestLoadMoreListener(InvestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefresh() {

      // Only LoanListCallback sets hasMore to true. When it is false, the scroll is ignored and
      // pageNum is left unchanged.
      if (fragment.hasMore) {
         fragment.adapter.addLoadingFooter();
         fragment.pageNum++;
         fragment.loadLoans();
      }
   }

}
