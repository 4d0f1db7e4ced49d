/*
 * A pull-to-refresh handler that puts InvestFragment back on page 0 and reloads, so
 * LoanListCallback replaces the list instead of appending to it.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class InvestRefreshListener implements OnRefreshListener {

   final InvestFragment fragment;

   InvestRefreshListener(InvestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefresh() {
      fragment.pageNum = 0;
      fragment.loadLoans();
   }

}
