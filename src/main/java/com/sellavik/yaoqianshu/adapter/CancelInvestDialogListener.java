/*
 * Negative button of the zero-balance dialog built by InvestButtonClickListener. Clicking it only
 * dismisses the dialog; the stored parent listener is never read.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class CancelInvestDialogListener implements DialogInterface.OnClickListener {
    final InvestButtonClickListener parent;

    CancelInvestDialogListener(InvestButtonClickListener investButtonClickListener) {
        this.parent = investButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
