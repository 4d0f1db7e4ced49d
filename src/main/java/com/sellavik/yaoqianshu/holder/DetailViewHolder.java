package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView typeView;
    public TextView dateView;
    public TextView phoneView;
    public TextView addressView;
    public TextView amountView;
    public View divider;

    /**
     * amountView uses the same id as codeView in TextGridViewHolder. Each holder reads that view
     * under its own name.
     */
    public DetailViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(2131493238);
        typeView = (TextView) itemView.findViewById(2131493239);
        dateView = (TextView) itemView.findViewById(2131493240);
        phoneView = (TextView) itemView.findViewById(2131493241);
        addressView = (TextView) itemView.findViewById(2131493243);
        amountView = (TextView) itemView.findViewById(2131493205);
        divider = itemView.findViewById(2131493242);
    }
}
