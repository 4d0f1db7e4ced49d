/*
 * Dialog button listener on the loan preview screen that only cancels the dialog, which also fires
 * any cancel listener set on it.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class LoanPreviewCancelListener implements DialogInterface.OnClickListener {
    final LoanPreviewActivity activity;

    LoanPreviewCancelListener(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
