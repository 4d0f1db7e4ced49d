/*
 * When the change-credit label is tapped, shows a dialog that names the creditor and the new
 * amount. It has a dismiss button and a confirm button that posts that amount through
 * AmountConfirmListener.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;

class CreditorAmountClickListener implements View.OnClickListener {
  final CreditEachOtherAdapter adapter;
  final Creditor creditor;

  CreditorAmountClickListener(CreditEachOtherAdapter adapter, Creditor creditor) {
    this.adapter = adapter;
    this.creditor = creditor;
  }

  @Override
  public void onClick(View v) {
    // The amount shown is the one that will be posted: 10000 when the current value is 50000,
    // otherwise 50000.
    String message = adapter.getContext().getString(R.string.credit_amount_tip)
            + creditor.userrealname +
            adapter.getContext().getString(R.string.credit_amount_tip_cont)
            + (creditor.creditotherval == 50000 ? 10000 : 50000) +
            adapter.getContext().getString(R.string.credit_amount_tip_end);
    new AlertDialog.Builder(adapter.getContext())
            .setMessage(message)
            .setNegativeButton(R.string.dismiss_dialog, new DismissListener(this))
            .setPositiveButton(R.string.ok, new AmountConfirmListener(this))
            .create()
            .show();
  }
}
