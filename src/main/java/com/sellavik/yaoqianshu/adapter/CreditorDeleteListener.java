/*
 * Delete button handler for a creditor row. It shows a confirmation dialog naming the creditor;
 * the OK button hands off to ConfirmDeleteListener and the cancel button only closes the dialog.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;

class CreditorDeleteListener implements View.OnClickListener {

    final CreditorProfileAdapter adapter;
    final Creditor creditor;

    CreditorDeleteListener(CreditorProfileAdapter adapter, Creditor creditor) {
        this.adapter = adapter;
        this.creditor = creditor;
    }

    @Override
    public void onClick(View v) {
        // The message is the creditor's real name placed between two string resources by plain
        // concatenation.
        String tips = adapter.getContext().getString(R.string.not_out) + creditor.userrealname + adapter.getContext().getString(R.string.not_out_tips);
        new AlertDialog.Builder(adapter.getContext()).setMessage(tips).setPositiveButton(R.string.btn_ok, new ConfirmDeleteListener(this)).setNegativeButton(R.string.btn_cancel, new CancelDialogListener(this)).create().show();
    }
}
