package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.view.DonutProgress;

public class DonutProgressViewHolder extends RecyclerView.ViewHolder {
    public DonutProgress progressView;
    public TextView titleView;
    public TextView countView;
    public TextView valueView;
    public TextView dateView;
    public TextView nameView;
    public TextView stateView;

    /**
     * Looks up every view once per row. The id used for valueView here serves as countView in
     * DonutStatViewHolder, so a layout must match whichever holder it is bound to.
     */
    public DonutProgressViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(2131493034);
        dateView = (TextView) itemView.findViewById(2131493041);
        nameView = (TextView) itemView.findViewById(2131493046);
        valueView = (TextView) itemView.findViewById(2131493250);
        countView = (TextView) itemView.findViewById(2131493037);
        stateView = (TextView) itemView.findViewById(2131493053);
        progressView = (DonutProgress) itemView.findViewById(2131493048);
    }
}
