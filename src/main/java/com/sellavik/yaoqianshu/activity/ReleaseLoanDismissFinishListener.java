/*
 * Button handler for a dialog on ReleaseLoanActivity that dismisses the dialog before finishing
 * the activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.View;

class ReleaseLoanDismissFinishListener implements View.OnClickListener {
    final ReleaseLoanActivity activity;

    final Dialog dialog;

    ReleaseLoanDismissFinishListener(ReleaseLoanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
