/*
 * Holds a CreditAcquireClickListener as parent. On click it closes the dialog with cancel, which,
 * unlike dismiss, also triggers any OnCancelListener the dialog carries.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

/**
 * Negative button of the acquire dialog. It only cancels the dialog and sends no request.
 */
class CreditAcquireCancelListener implements DialogInterface.OnClickListener {
    final CreditAcquireClickListener parent;

    CreditAcquireCancelListener(CreditAcquireClickListener simpleClickListener) {
        this.parent = simpleClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
