/*
 * Asks the user to confirm acquiring credit from one creditor. It builds the prompt from two
 * string resources around the creditor's real name and shows an AlertDialog. The confirm button
 * goes to AcquireConfirmListener and the cancel button to AcquireConfirmCancelListener, and both
 * read the adapter and creditor back through this object.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;

class AcquireConfirmClickListener implements View.OnClickListener {

    /**
     * Held so the dialog's button handlers can reach the adapter and creditor through their parent
     * reference.
     */
    final CreditorProfileAdapter creditorAdapter;
    final Creditor creditor;

    AcquireConfirmClickListener(CreditorProfileAdapter creditorAdapter, Creditor creditor) {
        this.creditorAdapter = creditorAdapter;
        this.creditor = creditor;
    }

    @Override
    public void onClick(View v) {
        String message = creditorAdapter.getContext().getString(R.string.credit_acquire_ask)
                + creditor.userrealname + creditorAdapter.getContext().getString(R.string.credit_acquire_ask_end);
        AlertDialog.Builder builder = new AlertDialog.Builder(creditorAdapter.getContext());
        builder.setMessage(message)
                .setPositiveButton(R.string.confirm, new AcquireConfirmListener(this))
                .setNegativeButton(R.string.cancel, new AcquireConfirmCancelListener(this));
        builder.create().show();


    }
}
