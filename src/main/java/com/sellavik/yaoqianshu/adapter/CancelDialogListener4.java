package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

/**
 * Negative button of the acquire dialog: cancels it and sends nothing.
 */
class CancelDialogListener4 implements DialogInterface.OnClickListener {

    final AcquireConfirmClickListener parent;

    CancelDialogListener4(AcquireConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
