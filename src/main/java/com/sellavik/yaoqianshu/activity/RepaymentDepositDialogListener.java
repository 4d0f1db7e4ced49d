/*
 * Dialog button handler that opens DepositActivity from the activity held by the parent
 * RepaymentPayClickListener.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RepaymentDepositDialogListener implements DialogInterface.OnClickListener {

    final RepaymentPayClickListener parent;

    RepaymentDepositDialogListener(RepaymentPayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The dialog is not dismissed here; only the new activity is started on top of the current
        // one.
        Intent intent = new Intent(parent.activity, DepositActivity.class);
        parent.activity.startActivity(intent);
    }
}
