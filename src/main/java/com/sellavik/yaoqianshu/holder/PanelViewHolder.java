package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class PanelViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView timeView;
    public TextView amountView;
    public TextView statusView;
    public View divider;
    public View iconView;

    /**
     * iconView is a plain View rather than an ImageView, so no cast constrains that id's type.
     */
    public PanelViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(2131493222);
        timeView = (TextView) itemView.findViewById(2131493034);
        amountView = (TextView) itemView.findViewById(2131493277);
        statusView = (TextView) itemView.findViewById(2131493226);
        divider = itemView.findViewById(2131493271);
        iconView = itemView.findViewById(2131493138);

    }
}
