/*
 * When a creditor's cancel control is tapped, asks for confirmation in an alert dialog whose
 * message wraps the creditor's real name. Its confirm button goes to ConfirmDialogListener, which
 * posts a credit value of 0 to revoke.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;

class ConfirmCreditClickListener implements View.OnClickListener{
  final CreditEachOtherAdapter adapter;
  final Creditor creditor;

  ConfirmCreditClickListener(CreditEachOtherAdapter adapter, Creditor creditor) {
    this.adapter = adapter;
    this.creditor = creditor;
  }

  @Override
  public void onClick(View v) {
    // The message is the two resource strings joined around the name, with no separator added by
    // the code.
    String text = adapter.getContext().getString(R.string.revoke_credit) + creditor.userrealname + adapter.getContext().getString(R.string.revoke_credit_cont);
    new AlertDialog.Builder(adapter.getContext())
            .setMessage(text)
            .setPositiveButton(R.string.confirm_revoke, new ConfirmDialogListener(this))
            .setNegativeButton(R.string.cancle_dialog, new CancelDialogListener(this))
            .create()
            .show();
  }
}
