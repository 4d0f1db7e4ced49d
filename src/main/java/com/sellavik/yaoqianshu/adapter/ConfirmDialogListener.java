/*
 * Confirm button of the revoke dialog: it cancels the dialog, then posts a credit value of 0 for
 * the creditor, which CreditEachOtherCallback handles as a revoke.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ConfirmCreditClickListener owner;

    ConfirmDialogListener(ConfirmCreditClickListener owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
      owner.adapter.postCredit(0, owner.creditor);
    }
  }
