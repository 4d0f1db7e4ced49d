/*
 * On confirm, closes the dialog, makes rootView visible and calls postAction; the detail callbacks
 * hide rootView again on a non-1006 reply.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.view.View;

class LoanDetailConfirmDialogListener implements DialogInterface.OnClickListener {
    final LoanMyDetailActivity activity;

    LoanDetailConfirmDialogListener(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.rootView.setVisibility(View.VISIBLE);
        activity.postAction();
    }
}
