package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {

    final LoanDetailActivity activity;

    DialogDismissListener2(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog for any button index and takes no other action.
        dialogInterface.dismiss();
    }
}
