/*
 * Positive button of the remaining-amount dialog: it closes the dialog, shows the header again and
 * places a new bet for the remaining amount.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.view.View;

class DialogRetryListener implements DialogInterface.OnClickListener {
  final InvestResultCallback owner;
  final double amount;

  DialogRetryListener(InvestResultCallback owner, double amount) {
    this.owner = owner;
    this.amount = amount;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    owner.activity.headerView.setVisibility(View.VISIBLE);
    // String.valueOf on a double gives text such as "2000.0" for 2000.
    owner.activity.placeBet(String.valueOf(amount));
  }
}
