/*
 * On retry, closes the dialog, makes rootView visible again and repeats postAction, the same steps
 * the confirm listener takes.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.view.View;

class LoanDetailRetryDialogListener implements DialogInterface.OnClickListener {
    final LoanMyDetailActivity activity;

    LoanDetailRetryDialogListener(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.rootView.setVisibility(View.VISIBLE);
        activity.postAction();
    }
}
