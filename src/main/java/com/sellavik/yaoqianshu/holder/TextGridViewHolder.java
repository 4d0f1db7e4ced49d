/*
 * RecyclerView holder that looks up eight TextViews once, when built, so binding code reuses them.
 * The ids map as: titleView loanTitleTextView, subtitleView dayTextView, timeView
 * interestTextView, dateView interestRateTextView, amountView investDateTextView, remarkView
 * refundDateTextView, codeView investCountTextView, statusView statusTextView.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.sellavik.yaoqianshu.R;

public class TextGridViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView codeView;
    public TextView dateView;
    public TextView timeView;
    public TextView amountView;
    public TextView remarkView;
    public TextView statusView;
    public TextGridViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.loanTitleTextView);
        subtitleView = (TextView) itemView.findViewById(R.id.dayTextView);
        timeView = (TextView) itemView.findViewById(R.id.interestTextView);
        dateView = (TextView) itemView.findViewById(R.id.interestRateTextView);
        amountView = (TextView) itemView.findViewById(R.id.investDateTextView);
        remarkView = (TextView) itemView.findViewById(R.id.refundDateTextView);
        codeView = (TextView) itemView.findViewById(R.id.investCountTextView);
        statusView = (TextView) itemView.findViewById(R.id.statusTextView);
    }
}
