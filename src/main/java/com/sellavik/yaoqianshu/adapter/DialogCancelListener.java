/*
 * Closes the attachment delete dialog when its cancel button is pressed and leaves the attachment
 * list unchanged.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final AttachmentDeleteListener attachmentDeleteListener;

    DialogCancelListener(AttachmentDeleteListener attachmentDeleteListener) {
        this.attachmentDeleteListener = attachmentDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
