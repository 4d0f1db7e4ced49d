/*
 * Handles the positive button of the credit amount dialog. It dismisses the dialog and posts the
 * toggled amount for the parent's creditor, using the same test as the message that was shown.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class CreditAmountConfirmListener implements DialogInterface.OnClickListener {

    final CreditAmountClickListener parent;

    CreditAmountConfirmListener(CreditAmountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // For example, a creditor at 50000 is posted 10000, and any other value is posted 50000.
        if (parent.creditor.creditotherval == 50000) {
            parent.creditorAdapter.postCredit(10000, parent.creditor);
        } else {
            parent.creditorAdapter.postCredit(50000, parent.creditor);
        }
    }
}
