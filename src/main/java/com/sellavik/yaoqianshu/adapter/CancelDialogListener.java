/*
 * Dialog button handler that only cancels its dialog; CreditorDeleteListener uses it for the
 * cancel button of the delete confirmation.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final Object owner;

    CancelDialogListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
