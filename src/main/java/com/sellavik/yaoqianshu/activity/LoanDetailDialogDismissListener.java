/*
 * Button handler for a LoanDetailActivity dialog; it holds the activity but uses only the dialog
 * that onClick is called with.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class LoanDetailDialogDismissListener implements DialogInterface.OnClickListener {

    final LoanDetailActivity activity;

    LoanDetailDialogDismissListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog for any button index and takes no other action.
        dialogInterface.dismiss();
    }
}
