/*
 * Closes the dialog with cancel rather than dismiss, so any OnCancelListener registered on that
 * dialog also runs before it goes away.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

/**
 * Negative button of the acquire dialog: cancels it and sends nothing.
 */
class AcquireConfirmCancelListener implements DialogInterface.OnClickListener {

    final AcquireConfirmClickListener parent;

    AcquireConfirmCancelListener(AcquireConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
