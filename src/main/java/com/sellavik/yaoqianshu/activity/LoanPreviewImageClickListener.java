/*
 * Opens ImageViewActivity on the tapped attachment, passing the whole list as images and the
 * attachment's position as index.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.entity.Attachment;

import java.io.Serializable;
import java.util.List;

class LoanPreviewImageClickListener implements View.OnClickListener {
    final LoanPreviewActivity activity;
    final List                attachments;
    final Attachment attachment;

    LoanPreviewImageClickListener(LoanPreviewActivity activity, List attachments, Attachment attachment) {
        this.activity = activity;
        this.attachments = attachments;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ImageViewActivity.class);
        // The cast throws ClassCastException unless the list object is Serializable, which this
        // putExtra overload needs.
        intent.putExtra("images", (Serializable) attachments);
        // indexOf matches by equals and gives -1 when the attachment is not in the list.
        intent.putExtra("index", attachments.indexOf(attachment));
        activity.startActivity(intent);
    }
}
