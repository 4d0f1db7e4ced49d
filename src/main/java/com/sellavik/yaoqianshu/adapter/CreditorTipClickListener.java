/*
 * Opens CreditTipActivity for the tapped creditor, passing it as the creditor extra and starting
 * it for a result with request code 1. The adapter's context must be an Activity, since it is cast
 * to one.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.CreditTipActivity;
import com.sellavik.yaoqianshu.entity.Creditor;

class CreditorTipClickListener implements View.OnClickListener {
  final CreditorListAdapter adapter;
  final Creditor creditor;

  CreditorTipClickListener(CreditorListAdapter adapter, Creditor creditor) {
    this.adapter = adapter;
    this.creditor = creditor;
  }

  @Override
  public void onClick(View v) {
    // 跳转到授信提示页面
    Intent intent = new Intent(adapter.getContext(), CreditTipActivity.class);
    // The hosting activity's onActivityResult receives the reply under request code 1.
    intent.putExtra("creditor", creditor);
    ((Activity) adapter.getContext()).startActivityForResult(intent, 1);
  }
}
