/*
 * Dismiss button handler for a loan detail dialog; cancelling the dialog is its only effect.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class LoanDetailDismissDialogListener implements DialogInterface.OnClickListener {
    final LoanMyDetailActivity activity;

    LoanDetailDismissDialogListener(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
