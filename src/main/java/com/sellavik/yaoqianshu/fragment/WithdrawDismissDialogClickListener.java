/*
 * Cancel-style handler for a withdraw dialog: a click only dismisses the dialog passed at
 * construction.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog and nothing else; the fragment reference is kept but never read.
 */
class WithdrawDismissDialogClickListener implements View.OnClickListener {

   final UserCenterFragment fragment;
   final Dialog dialog;

   WithdrawDismissDialogClickListener(UserCenterFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // Calling dismiss on a dialog that is already closed has no further effect, so repeated taps
      // change nothing.
      dialog.dismiss();
   }

}
