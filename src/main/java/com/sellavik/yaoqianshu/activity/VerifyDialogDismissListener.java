/*
 * Dialog button handler that dismisses the dialog it was clicked in and does nothing else, for any
 * button index.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class VerifyDialogDismissListener implements
        DialogInterface.OnClickListener {

    final VerifyNormalActivity activity;

    VerifyDialogDismissListener(VerifyNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
