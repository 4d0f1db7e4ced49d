/*
 * Dialog button handler for LoanDetailActivity: it closes the dialog and opens MainActivity with
 * the extra "type" set to 5. The button index is ignored, so every button acts the same.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DialogOpenMainListener implements DialogInterface.OnClickListener {

    final LoanDetailActivity activity;

    DialogOpenMainListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("type", 5);
        activity.startActivity(intent);
    }
}
