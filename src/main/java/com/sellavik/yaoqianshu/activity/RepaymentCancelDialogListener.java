/*
 * Dialog button handler that dismisses the dialog it was clicked in and does nothing else,
 * whichever button index arrives.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class RepaymentCancelDialogListener implements DialogInterface.OnClickListener {

    final RepaymentPayClickListener parent;

    RepaymentCancelDialogListener(RepaymentPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
