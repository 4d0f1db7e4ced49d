/*
 * Starts submitting a previewed loan once the user confirms. It shows the loading dialog, disables
 * submit and then splits the attachments. Those whose url starts with AppConfig.serverUrl are
 * marked img and kept; the rest go to pendingAttachments. If any are pending, they are removed
 * from attachments and given to an UploadTask with the activity's pickListener. Otherwise
 * submitLoan is called with attachments directly.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.net.UploadTask;
import com.sellavik.yaoqianshu.util.AppConfig;

import java.util.ArrayList;

class LoanPreviewConfirmListener implements DialogInterface.OnClickListener {
    final LoanPreviewActivity activity;

    LoanPreviewConfirmListener(LoanPreviewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.loadingDialog.show();
        activity.submitButton.setEnabled(false);
        // Attachments not yet under the server's image URL are collected for upload
        if (activity.attachments != null && activity.attachments.size() > 0) {
            activity.pendingAttachments = new ArrayList<>();
            for (Attachment attachment : activity.attachments) {
                if (!attachment.url.startsWith(AppConfig.serverUrl)) {
                    activity.pendingAttachments.add(attachment);
                } else {
                    attachment.type = "img";
                }
            }
        }
        if (activity.pendingAttachments != null && activity.pendingAttachments.size() > 0) {
            // After removeAll, attachments holds only the items already under the server URL.
            activity.attachments.removeAll(activity.pendingAttachments);
            new UploadTask(activity.pickListener, activity.pendingAttachments, "loan", "");
        } else {
            activity.submitLoan(activity.attachments);
        }
    }
}
