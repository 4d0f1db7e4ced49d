/*
 * Handles the "right" button of the real-name confirmation dialog by closing it and then calling
 * giveCredit with 0 on the activity held by the owning listener.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
  final ShowRealNameDialogListener owner;
  final Dialog dialog;

  DialogConfirmListener(ShowRealNameDialogListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();
    owner.activity.giveCredit(0);
  }
}
