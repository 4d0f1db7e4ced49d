/*
 * RecyclerView holder that looks up four TextViews and an ImageView once, when built. The ids map
 * as: titleView nameTextView, timeView companyTextView, amountView jobTextView, statusView
 * countTextView, iconView avatarImageView.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellavik.yaoqianshu.R;

public class TextImageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView amountView;
    public TextView timeView;
    public TextView statusView;
    public ImageView iconView;
    public TextImageViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.nameTextView);
        timeView = (TextView) itemView.findViewById(R.id.companyTextView);
        amountView = (TextView) itemView.findViewById(R.id.jobTextView);
        statusView = (TextView) itemView.findViewById(R.id.countTextView);
        iconView = (ImageView) itemView.findViewById(R.id.avatarImageView);
    }
}
