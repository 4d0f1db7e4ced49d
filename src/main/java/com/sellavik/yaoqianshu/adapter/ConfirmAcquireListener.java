/*
 * Positive button of the confirmation dialog from CreditAcquireClickListener. It cancels the
 * dialog, then has the parent's UserCreditAdapter send the credit request for the parent's user.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class ConfirmAcquireListener implements DialogInterface.OnClickListener {
    final CreditAcquireClickListener parent;

    ConfirmAcquireListener(CreditAcquireClickListener creditAcquireClickListener) {
        this.parent = creditAcquireClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
        parent.adapter.acquireCredit(parent.user);
    }
}
