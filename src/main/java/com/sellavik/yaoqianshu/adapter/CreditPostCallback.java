/*
 * Handles the reply to granting credit from the creditor list. On result 1000, the creditor is
 * dropped from the adapter by userid, the list refreshes and the hosting CreditAlreadyActivity's
 * count goes down by one. Other results show the server's msg, and a top-level 1006 opens the
 * agreement dialog.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.CreditAlreadyActivity;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class CreditPostCallback implements Response.Listener<ApiResponses> {
  final CreditorListAdapter adapter;
  final Creditor creditor;

  CreditPostCallback(CreditorListAdapter adapter, Creditor creditor) {
    this.adapter = adapter;
    this.creditor = creditor;
  }

  @Override
  public void onResponse(ApiResponses apiResponses) {
    if (apiResponses.result == 1006) {
      DialogUtil.showAgreementDialog((Activity) adapter.getContext());
    }else {
      // Only the first per-call response is read, so resps must hold at least one.
      ApiResponse response = apiResponses.resps.get(0);
      if (response.result == 1000) {
        // 授信成功
        for (Creditor tmp : adapter.getItems()) {
          // Matches by userid rather than by object, so an equal userid is enough; creditor.userid
          // must not be null.
          if (creditor.userid.equals(tmp.userid)) {
            adapter.getItems().remove(tmp);
            // Breaking right after the remove ends the for-each before its iterator can throw
            // ConcurrentModificationException on the changed list.
            break;
          }
        }
        // 列表数据更新
        adapter.notifyDataSetChanged();
        // 标题的数量更新
        ((CreditAlreadyActivity) adapter.getContext()).decrementCount();

        Application.showShortToast(R.string.post_credit_success);
      }else {
        Application.showShortToast(response.msg);
      }
    }
  }
}
