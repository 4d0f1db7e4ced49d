package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views so they are looked up only once. Each cast throws ClassCastException if
 * the view with that id has another type.
 */
public class TextImageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView amountView;
    public TextView timeView;
    public TextView statusView;
    public ImageView iconView;
    public TextImageViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(2131492959);
        timeView = (TextView) itemView.findViewById(2131493229);
        amountView = (TextView) itemView.findViewById(2131493012);
        statusView = (TextView) itemView.findViewById(2131492960);
        iconView = (ImageView) itemView.findViewById(2131492958);
    }
}
