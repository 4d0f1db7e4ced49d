/*
 * On confirm, dismisses the dialog, shows the loading dialog and disables photoContainer and
 * submitButton so no second upload can start, then creates an UploadTask with attachmentListener,
 * the attachments and "user".
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

import com.sellavik.yaoqianshu.net.UploadTask;

class VerifyUploadConfirmListener implements DialogInterface.OnClickListener {

    final VerifyNormalActivity activity;

    VerifyUploadConfirmListener(VerifyNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.loadingDialog.show();
        activity.photoContainer.setEnabled(false);
        activity.submitButton.setEnabled(false);
        new UploadTask(activity.attachmentListener,
                activity.attachments,
                "user", "");
    }
}
