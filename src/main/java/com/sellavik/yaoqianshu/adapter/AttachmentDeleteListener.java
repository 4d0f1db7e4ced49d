/*
 * Asks for confirmation before an attachment row is removed. A click opens a dialog: its confirm
 * button passes this listener to DeleteConfirmListener, which reads the adapter and position kept
 * here, and its cancel button only closes the dialog.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class AttachmentDeleteListener implements View.OnClickListener {
    final AttachmentAdapter adapter;
    final int position;

    AttachmentDeleteListener(AttachmentAdapter attachmentAdapter, int position) {
        adapter = attachmentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.getContext())
                .setMessage(R.string.confirm_delete_this_attachment)
                .setPositiveButton(R.string.confirm, new DeleteConfirmListener(this))
                .setNegativeButton(R.string.cancel, new DialogCancelListener(this))
                .create().show();
    }
}
