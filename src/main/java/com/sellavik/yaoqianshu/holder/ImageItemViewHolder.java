/*
 * RecyclerView holder that looks up three TextViews, an ImageView and three plain Views once, when
 * built. The ids map as: titleView titleTextView, subtitleView timeTextView, dateView textView,
 * leftDivider item, rightDivider linearLayout, centerDivider checkBox, iconView arrowImageView.
 * The divider fields need no cast, so any widget type works under those ids.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellavik.yaoqianshu.R;

public class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public ImageView iconView;
    public View leftDivider;
    public View rightDivider;
    public View centerDivider;

    public ImageItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.titleTextView);
        subtitleView = (TextView) itemView.findViewById(R.id.timeTextView);
        dateView = (TextView) itemView.findViewById(R.id.textView);
        leftDivider = itemView.findViewById(R.id.item);
        rightDivider = itemView.findViewById(R.id.linearLayout);
        centerDivider = itemView.findViewById(R.id.checkBox);
        iconView = (ImageView) itemView.findViewById(R.id.arrowImageView);
    }
}
