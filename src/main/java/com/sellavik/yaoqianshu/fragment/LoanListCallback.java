package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one page of loans: page 0 replaces the list, and later pages drop the loading footer and
 * append.
 */
class LoanListCallback implements ResponseCallback<ApiResponses> {

   final InvestFragment fragment;

   LoanListCallback(InvestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(ApiResponses response) {

      if (fragment.c() == null || !fragment.f()) {
         return;
      }

      // Cleared before the result checks, so the spinner also stops for 1006 and for failed
      // results.
      fragment.refreshLayout.setRefreshing(false);

      if (response.result == 1006) {
         DialogUtil.showReloginDialog(fragment.c());
         return;
      } else {
         ApiResponse resp = response.resps.get(0);
         if (resp.result == 1000) {
            com.a.a.j gson = new com.a.a.j();
            List<Loan> loans;
            com.a.a.y resObj = (com.a.a.y) resp.resp;
            // An empty list still goes through below: hasMore becomes false, and on page 0 the
            // adapter is emptied.
            if (resObj.a("loans").j()) {
               loans = new ArrayList<>();
            } else {
               loans = gson.a(resObj.b("loans"), new LoanListTypeToken(this).b());
            }

            if (fragment.c() == null || !fragment.f()) {
               return;
            }
            // a page shorter than the page size is the last one
            if (loans.size() < 25) {
               fragment.hasMore = false;
            } else {
               fragment.hasMore = true;
            }
            // Pages after 0 come from load more, which added the footer that is removed here.
            if (fragment.pageNum == 0) {
               fragment.adapter.setItems(loans);
            } else {
               fragment.adapter.removeLoadingFooter();
               fragment.adapter.addItems(loans);
            }

            fragment.adapter.finishLoading();

         } else {
            Application.showShortToast(resp.msg);
         }
      }
   }

}
