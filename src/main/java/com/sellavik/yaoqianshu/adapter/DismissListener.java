/*
 * Cancel button of the change-amount dialog: it only dismisses the dialog and posts nothing.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener{
    final CreditorAmountClickListener owner;

    DismissListener(CreditorAmountClickListener owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
    }
  }
