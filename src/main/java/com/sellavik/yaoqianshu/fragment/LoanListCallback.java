/*
 * Handles the loan list response for InvestFragment. It stops the refresh spinner and then takes
 * one of three paths: it calls DialogUtil.showAgreementDialog for result 1006, fills or extends
 * the adapter when the first sub-response has result 1000, or otherwise shows that sub-response's
 * message. The fragment's pageNum when the response arrives decides whether items replace or
 * append and whether a loading footer has to be removed. endLoadMore keeps that footer cleanup and
 * the finishLoading call together for the paths that add no items.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class LoanListCallback implements Response.Listener<ApiResponses> {

   final InvestFragment fragment;

   LoanListCallback(InvestFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(ApiResponses response) {

      // A response can arrive after the fragment is detached, and its views must not be touched
      // then, so the response is dropped.
      if (fragment.getActivity() == null || !fragment.isAdded()) {
         return;
      }

      fragment.refreshLayout.setRefreshing(false);

      if (response.result == 1006) {
         endLoadMore();
         DialogUtil.showAgreementDialog(fragment.getActivity());
         return;
      } else {
         // Only the first sub-response is read, and its resp is cast to a JSON object.
         ApiResponse resp = response.resps.get(0);
         if (resp.result == 1000) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            List<Loan> loans;
            com.google.gson.JsonObject resObj = (com.google.gson.JsonObject) resp.resp;
            // A loans field that is missing or JSON null becomes an empty list, which then counts
            // as the last page.
            if (!resObj.has("loans") || resObj.get("loans").isJsonNull()) {
               loans = new ArrayList<>();
            } else {
               loans = gson.fromJson(resObj.getAsJsonArray("loans"), new LoanListTypeToken(this).getType());
            }

            if (fragment.getActivity() == null || !fragment.isAdded()) {
               return;
            }
            // a page shorter than the page size is the last one
            if (loans.size() < 25) {
               fragment.hasMore = false;
            } else {
               fragment.hasMore = true;
            }
            // Page 0 replaces every item. A later page removes the footer that
            // InvestLoadMoreListener added and appends its items. For example, page 0 with 25
            // loans followed by page 1 with 10 leaves 35 items and hasMore false.
            if (fragment.pageNum == 0) {
               fragment.adapter.setItems(loans);
            } else {
               fragment.adapter.removeLoadingFooter();
               fragment.adapter.addItems(loans);
            }

            fragment.adapter.finishLoading();

         } else {
            endLoadMore();
            Application.showShortToast(resp.msg);
         }
      }
   }

   /**
    * Only a load-more request, where pageNum is above 0, added a footer, so a footer is removed
    * only in that case. pageNum itself is left unchanged here.
    */
   private void endLoadMore() {
      if (fragment.pageNum != 0) {
         fragment.adapter.removeLoadingFooter();
      }
      fragment.adapter.finishLoading();
   }

}
