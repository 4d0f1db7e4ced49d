/*
 * Cancel button of the insufficient-balance dialog raised by InvestClickListener; it dismisses the
 * dialog and does nothing else.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final InvestClickListener owner;

  DismissDialogListener(InvestClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
