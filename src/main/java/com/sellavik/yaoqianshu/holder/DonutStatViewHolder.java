/*
 * RecyclerView holder that looks up a DonutProgress and five TextViews once, when built, for reuse
 * when binding. The ids map as: titleView loanTitleTextView, dateView annualInterestTextView,
 * valueView loanSumTextView, countView creditNumberTextView, statusView refundDateTextView,
 * progressView progress.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.view.DonutProgress;

public class DonutStatViewHolder extends RecyclerView.ViewHolder {
    public DonutProgress progressView;
    public TextView titleView;
    public TextView countView;
    public TextView dateView;
    public TextView statusView;
    public TextView valueView;


    public DonutStatViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.loanTitleTextView);
        dateView = (TextView) itemView.findViewById(R.id.annualInterestTextView);
        valueView = (TextView) itemView.findViewById(R.id.loanSumTextView);
        progressView = (DonutProgress) itemView.findViewById(R.id.progress);
        countView = (TextView) itemView.findViewById(R.id.creditNumberTextView);
        statusView = (TextView) itemView.findViewById(R.id.refundDateTextView);
    }
}
