/*
 * Handles the negative button of the credit amount dialog. It only dismisses the dialog and never
 * reads its stored parent.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final CreditAmountClickListener parent;

    DismissDialogListener(CreditAmountClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
