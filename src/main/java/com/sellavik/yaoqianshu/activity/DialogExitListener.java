/*
 * "Cancel invest" button of the remaining-amount dialog: it cancels the dialog and then finishes
 * the invest activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class DialogExitListener implements DialogInterface.OnClickListener {
  final InvestResultCallback owner;

  DialogExitListener(InvestResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    owner.activity.finish();
  }
}
