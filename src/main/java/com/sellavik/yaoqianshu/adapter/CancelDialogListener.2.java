package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

 class CancelDialogListener implements DialogInterface.OnClickListener {
    final ConfirmCreditClickListener owner;

    CancelDialogListener(ConfirmCreditClickListener owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Only closes the dialog. No revoke request is sent, and the row stays.
      dialog.cancel();
    }
  }
