/*
 * Shows a list of attachments, each row with its original file name, a formatted size and a delete
 * button. The shared base adapter inflates the row and caches its views, and this class only fills
 * them in.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class AttachmentAdapter extends BaseListAdapter<Attachment> {
    public AttachmentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_attachment_file;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder viewHolder) {
        Attachment attachment  = (Attachment) getItem(position);
        TextView attachmentName = viewHolder.findView(R.id.text_title);
        TextView sizeView = viewHolder.findView(R.id.text_size);
        attachmentName.setText(attachment.orgfilename);
        sizeView.setText(MoneyFormatter.formatFileSize(attachment.size));
        // A fresh delete listener is bound on every bind, so the position it holds is the row's
        // current position even after the view is recycled.
        viewHolder.findView(R.id.delete_button).setOnClickListener(new AttachmentDeleteListener(this,position));
        return convertView;
    }
}
