package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class TextGridViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView codeView;
    public TextView dateView;
    public TextView timeView;
    public TextView amountView;
    public TextView remarkView;
    public TextView statusView;
    /**
     * Binds eight text views once per row. Any id missing from the inflated layout leaves its
     * field null.
     */
    public TextGridViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(2131493035);
        subtitleView = (TextView) itemView.findViewById(2131493216);
        timeView = (TextView) itemView.findViewById(2131493025);
        dateView = (TextView) itemView.findViewById(2131493245);
        amountView = (TextView) itemView.findViewById(2131493246);
        remarkView = (TextView) itemView.findViewById(2131493247);
        codeView = (TextView) itemView.findViewById(2131493205);
        statusView = (TextView) itemView.findViewById(2131493244);
    }
}
