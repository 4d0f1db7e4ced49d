/*
 * Offers to change a creditor's credit amount. It picks the new amount from the current one, shows
 * it in a confirmation AlertDialog built from string resources, and wires the buttons to
 * DismissDialogListener and CreditAmountConfirmListener, which reach the adapter and creditor
 * through this object.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;

class CreditAmountClickListener implements View.OnClickListener {

    final CreditorProfileAdapter creditorAdapter;
    final Creditor creditor;

    CreditAmountClickListener(CreditorProfileAdapter creditorAdapter, Creditor creditor) {
        this.creditorAdapter = creditorAdapter;
        this.creditor = creditor;
    }

    @Override
    public void onClick(View v) {
        String newAmount;
        // The amount toggles between two values: 50000 is offered 10000, and any other value (for
        // example 10000 or 0) is offered 50000. CreditAmountConfirmListener repeats this test, so
        // change both together.
        if (creditor.creditotherval == 50000) {
            newAmount = "10000";
        } else {
            newAmount = "50000";
        }

        String msg = creditorAdapter.getContext().getString(R.string.credit_dialog_msg)
                + creditor.userrealname + creditorAdapter.getContext().getString(R.string.credit_dialog_msg_increase)
                + newAmount + creditorAdapter.getContext().getString(R.string.credit_dialog_amount_unit);

        AlertDialog.Builder builder = new AlertDialog.Builder(creditorAdapter.getContext());
        builder.setMessage(msg)
                .setNegativeButton(R.string.credit_dialog_negative, new DismissDialogListener(this))
                .setPositiveButton(R.string.credit_dialog_positive, new CreditAmountConfirmListener(this));
        builder.create().show();

    }
}
