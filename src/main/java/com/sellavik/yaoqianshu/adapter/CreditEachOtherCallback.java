/*
 * Handles the server reply to a mutual-credit post. A top-level result of 1006 opens the agreement
 * dialog. Otherwise the first per-call response decides: 1000 is success, and anything else shows
 * its msg. On success, an amount of 0 removes the creditor and decrements the activity's count,
 * and any other amount is written into the creditor before the list refreshes.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.CreditEachOtherActivity;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class CreditEachOtherCallback implements Response.Listener<ApiResponses> {
  final CreditEachOtherAdapter adapter;
  final int amount;
  final Creditor creditor;

  CreditEachOtherCallback(CreditEachOtherAdapter adapter, int amount, Creditor creditor) {
    this.adapter = adapter;
    this.amount = amount;
    this.creditor = creditor;
  }

  @Override
  public void onResponse(ApiResponses apiResponses) {
    if (apiResponses.result == 1006) {
      // The adapter's context must be an Activity here, and a CreditEachOtherActivity in the
      // revoke branch, because both are reached through casts.
      DialogUtil.showAgreementDialog((Activity) adapter.getContext());
    }else {
      // Only the first entry is read, so resps must hold at least one.
      ApiResponse response = apiResponses.resps.get(0);
      if (response.result == 1000) {
        if (amount == 0) {
          Application.showLongToast(adapter.getContext().getString(R.string.success_for_cancel_credit_1) + creditor.userrealname + adapter.getContext().getString(R.string.success_for_cancel_credit_2));
          // Removes the same Creditor object that the row passed to its listener.
          adapter.getItems().remove(creditor);
          adapter.notifyDataSetChanged();
          ((CreditEachOtherActivity) adapter.getContext()).decrementCount();
        }else {
          // 授信值的修改
          creditor.creditotherval = amount;
          // Rebinding makes the change label switch to offer the other value.
          adapter.notifyDataSetChanged();

          Application.showLongToast(adapter.getContext().getString(R.string.post_each_other_credit_1) + creditor.userrealname + adapter.getContext().getString(R.string.post_each_other_credit_2) + amount);
        }
      }else {
        Application.showShortToast(response.msg);
      }
    }
  }
}
