/*
 * Handles the confirm button of the change-amount dialog by dismissing it and posting the other
 * credit value through the owning listener's adapter.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class AmountConfirmListener implements DialogInterface.OnClickListener {
    final CreditorAmountClickListener owner;

    AmountConfirmListener(CreditorAmountClickListener owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // A current 50000 drops to 10000, and any other value, 10000 included, goes to 50000.
      if (owner.creditor.creditotherval == 50000) {
        owner.adapter.postCredit(10000, owner.creditor);
      }else {
        owner.adapter.postCredit(50000, owner.creditor);
      }
    }
  }
