package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public ImageView iconView;
    public View leftDivider;
    public View rightDivider;
    public View centerDivider;

    /**
     * The dividers are kept as plain Views, so the layout may use any view type for them.
     */
    public ImageItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(2131493194);
        subtitleView = (TextView) itemView.findViewById(2131493222);
        dateView = (TextView) itemView.findViewById(2131492961);
        leftDivider = itemView.findViewById(2131493271);
        rightDivider = itemView.findViewById(2131493273);
        centerDivider = itemView.findViewById(2131493272);
        iconView = (ImageView) itemView.findViewById(2131493138);
    }
}
