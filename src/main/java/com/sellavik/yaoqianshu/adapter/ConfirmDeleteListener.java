/*
 * OK-button handler of the delete confirmation. It closes the dialog first, then asks the owner's
 * adapter to post action 0 for the owner's creditor.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final CreditorDeleteListener owner;

    ConfirmDeleteListener(CreditorDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        owner.adapter.postCredit(0, owner.creditor);
    }
}
