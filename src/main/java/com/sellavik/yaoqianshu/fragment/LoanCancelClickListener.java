/*
 * Cancel handler of the loan confirm dialog. It only dismisses the dialog, leaving loan and the
 * fragment unchanged.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.view.View;

class LoanCancelClickListener implements View.OnClickListener {

    final LoanApplyFragment parent;
    final Dialog dialog;

    LoanCancelClickListener(LoanApplyFragment parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
