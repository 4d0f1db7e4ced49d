/*
 * Recharge button of the insufficient-balance dialog: it opens DepositActivity on top of the
 * invest screen, which is not finished.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenDepositListener implements DialogInterface.OnClickListener {
  final InvestClickListener owner;

  OpenDepositListener(InvestClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(owner.activity, DepositActivity.class);
    owner.activity.startActivity(intent);
  }
}
