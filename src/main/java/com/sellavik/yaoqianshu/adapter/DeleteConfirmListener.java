/*
 * Handles the confirm button of the attachment delete dialog. It closes the dialog, removes the
 * item at the stored position from the adapter's list, refreshes the list, and then asks the
 * hosting screen to update its attachment count.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;

import com.sellavik.yaoqianshu.activity.ReleaseLoanActivity;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AttachmentDeleteListener attachmentDeleteListener;

    DeleteConfirmListener(AttachmentDeleteListener attachmentDeleteListener) {
        this.attachmentDeleteListener = attachmentDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        attachmentDeleteListener.adapter.getItems().remove(attachmentDeleteListener.position);
        attachmentDeleteListener.adapter.notifyDataSetChanged();
        // The context is cast to ReleaseLoanActivity, so the adapter must be built with that
        // activity as its context.
        if (attachmentDeleteListener.adapter.getContext() != null) {
            ((ReleaseLoanActivity) attachmentDeleteListener.adapter.getContext()).updateAttachmentCount();
        }
    }
}
