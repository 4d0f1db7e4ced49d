/*
 * RecyclerView holder that looks up a DonutProgress and six TextViews once, when built, for reuse
 * when binding. The ids map as: titleView moneyTextView, dateView annualInterestTextView, nameView
 * loanedDayTextView, valueView creditNumberTextView, countView loanNumTextView, stateView
 * publishTimeTextView, progressView progress. A field stays null if its id is absent.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.view.DonutProgress;

public class DonutProgressViewHolder extends RecyclerView.ViewHolder {
    public DonutProgress progressView;
    public TextView titleView;
    public TextView countView;
    public TextView valueView;
    public TextView dateView;
    public TextView nameView;
    public TextView stateView;

    public DonutProgressViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.moneyTextView);
        dateView = (TextView) itemView.findViewById(R.id.annualInterestTextView);
        nameView = (TextView) itemView.findViewById(R.id.loanedDayTextView);
        valueView = (TextView) itemView.findViewById(R.id.creditNumberTextView);
        countView = (TextView) itemView.findViewById(R.id.loanNumTextView);
        stateView = (TextView) itemView.findViewById(R.id.publishTimeTextView);
        progressView = (DonutProgress) itemView.findViewById(R.id.progress);
    }
}
