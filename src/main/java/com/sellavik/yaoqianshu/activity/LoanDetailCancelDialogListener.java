/*
 * Dialog button handler whose only effect is to cancel the dialog, leaving the loan detail screen
 * and its state untouched.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class LoanDetailCancelDialogListener implements DialogInterface.OnClickListener {
    final LoanMyDetailActivity activity;

    LoanDetailCancelDialogListener(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
