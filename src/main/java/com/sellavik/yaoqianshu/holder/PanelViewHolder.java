/*
 * RecyclerView holder that looks up four TextViews and two plain Views once, when built. The ids
 * map as: titleView timeTextView, timeView moneyTextView, amountView balanceTextView, statusView
 * typeTextView, divider item, iconView arrowImageView. iconView is not cast, so any widget type
 * works under that id.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.sellavik.yaoqianshu.R;

public class PanelViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView timeView;
    public TextView amountView;
    public TextView statusView;
    public View divider;
    public View iconView;

    public PanelViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.timeTextView);
        timeView = (TextView) itemView.findViewById(R.id.moneyTextView);
        amountView = (TextView) itemView.findViewById(R.id.balanceTextView);
        statusView = (TextView) itemView.findViewById(R.id.typeTextView);
        divider = itemView.findViewById(R.id.item);
        iconView = itemView.findViewById(R.id.arrowImageView);

    }
}
