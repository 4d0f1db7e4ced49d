/*
 * Neutral "try other product" button of the remaining-amount dialog; it only cancels the dialog
 * and leaves the invest screen open.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
  final InvestResultCallback owner;

  DialogDismissListener(InvestResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
