/*
 * Button handler that only dismisses its dialog and leaves ReleaseLoanActivity open, unlike the
 * variant that also finishes it.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class ReleaseLoanDismissListener implements View.OnClickListener {
    final ReleaseLoanActivity activity;

    final Dialog dialog;

    ReleaseLoanDismissListener(ReleaseLoanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
