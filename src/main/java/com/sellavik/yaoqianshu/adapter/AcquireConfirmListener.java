/*
 * Handles the positive button of the acquire dialog: it cancels the dialog first, then asks the
 * parent's adapter to acquire credit from the parent's creditor.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class AcquireConfirmListener implements DialogInterface.OnClickListener {

    final AcquireConfirmClickListener parent;

    AcquireConfirmListener(AcquireConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        parent.creditorAdapter.acquireCredit(parent.creditor);
    }
}
