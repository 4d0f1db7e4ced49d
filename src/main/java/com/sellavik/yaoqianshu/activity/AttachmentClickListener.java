/*
 * Opens the image viewer for an attachment tapped on the loan detail screen, passing the whole
 * image list and the tapped item's position.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.entity.Attachment;

import java.io.Serializable;
import java.util.List;

class AttachmentClickListener implements View.OnClickListener {
	
	final MyLoanDetailActivity activity;
	final List images;
	final Attachment attachment;
	
	AttachmentClickListener(MyLoanDetailActivity activity, List images, Attachment attachment) {
		this.activity = activity;
		this.images = images;
		this.attachment = attachment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ImageViewActivity.class);
		// The list is passed as a Serializable extra, so the runtime list object must implement
		// Serializable or this cast throws.
		intent.putExtra("images", (Serializable) images);
		// indexOf compares with equals and returns -1 when the attachment is not in the list.
		intent.putExtra("index", images.indexOf(attachment));
		activity.startActivity(intent);
	}
}
