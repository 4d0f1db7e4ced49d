/*
 * Handles the "wrong" button of the real-name confirmation dialog: it cancels the dialog and
 * grants nothing, leaving the activity as it was.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
  final ShowRealNameDialogListener owner;
  final Dialog dialog;

  DialogCancelListener(ShowRealNameDialogListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.cancel();
  }
}
