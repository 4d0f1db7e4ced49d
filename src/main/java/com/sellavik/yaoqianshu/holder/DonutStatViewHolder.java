package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.view.DonutProgress;

public class DonutStatViewHolder extends RecyclerView.ViewHolder {
    public DonutProgress progressView;
    public TextView titleView;
    public TextView countView;
    public TextView dateView;
    public TextView statusView;
    public TextView valueView;


    /**
     * countView and statusView reuse ids that other holders bind as valueView and remarkView, so
     * the layout decides what each one shows.
     */
    public DonutStatViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(2131493035);
        dateView = (TextView) itemView.findViewById(2131493041);
        valueView = (TextView) itemView.findViewById(2131493251);
        progressView = (DonutProgress) itemView.findViewById(2131493048);
        countView = (TextView) itemView.findViewById(2131493250);
        statusView = (TextView) itemView.findViewById(2131493247);
    }
}
