/*
 * Binds loans into a RecyclerView through LoadMoreAdapter, which supplies getItem and getContext.
 * View type 0 gets the progress footer and any other type a loan row with a donut view;
 * onBindViewHolder picks the branch by holder class, so both methods must agree. For status 1 the
 * donut counts up from 0 through a Timer, LoanListProgressTimerTask and ProgressRunnable, and a
 * tap starts the invest flow. Other statuses show a static gray donut. Each loan row links its
 * guarantor count and the whole row to their own screens.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.holder.CircleProgressViewHolder;
import com.sellavik.yaoqianshu.holder.DonutStatViewHolder;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.List;
import java.util.Timer;

public class LoanListAdapter extends LoadMoreAdapter<Loan> {
    public LoanListAdapter(Context context, RecyclerView recyclerView, List<Loan> items) {
        super(context, recyclerView, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View rowView = LayoutInflater.from(getContext())
                    .inflate(R.layout.widget_footer_progressbar, parent, false);
            viewHolder = new CircleProgressViewHolder(rowView);
        } else {
            View rowView = LayoutInflater.from(getContext())
                    .inflate(R.layout.row_loan_new, parent, false);
            viewHolder = new DonutStatViewHolder(rowView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer spinner cycles through four fixed colors and is then forced visible.
        if (holder instanceof CircleProgressViewHolder) {
            ((CircleProgressViewHolder) holder).progressBar.setColorSchemeColors(
                    Color.rgb(201, 52, 55),
                    Color.rgb(55, 91, 241),
                    Color.rgb(247, 210, 62),
                    Color.rgb(52, 163, 80));
            ((CircleProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        } else {
            DonutStatViewHolder viewHolder = (DonutStatViewHolder) holder;
            Loan loan = getItem(position);
            viewHolder.titleView.setText(loan.loantitle);

            // Reset before the status switch, so a recycled holder does not keep the previous
            // loan's progress.
            viewHolder.progressView.setProgress(0);
            switch (loan.loanstatus) {
                case 1:
                    // A new Timer on each bind fires first after 100 ms, then every 100 ms.
                    // ProgressRunnable adds 1 per run and cancels this timer once progress reaches
                    // loan.loanprogress.
                    Timer timer = new Timer();
                    timer.schedule(new LoanListProgressTimerTask(this, viewHolder, loan, timer), 100L, 100L);
                    viewHolder.progressView.setTextColor(
                            getContext().getResources().getColor(R.color.green));
                    viewHolder.progressView.setTextSize(getContext().getResources()
                            .getDimensionPixelSize(R.dimen.donut_inside_text_size_large));
                    viewHolder.progressView.setBold(true);
                    // Only status 1 gets a click handler, which checks blocktype and balance
                    // before opening InvestActivity.
                    viewHolder.progressView.setOnClickListener(new InvestButtonClickListener(this, loan));
                    break;
                // Status 2 and every other status are drawn static and gray, and the click
                // listener is cleared.
                case 2:
                default:
                    viewHolder.progressView.setBold(false);
                    viewHolder.progressView.setTextSize(getContext().getResources()
                            .getDimensionPixelSize(R.dimen.donut_inside_text_size_normal));
                    viewHolder.progressView.setProgress(0);
                    viewHolder.progressView.setTextColor(
                            getContext().getResources().getColor(R.color.light_gray));
                    viewHolder.progressView.setOnClickListener(null);
                    break;
            }

            viewHolder.dateView.setText( Html.fromHtml(getContext().getString(R.string.loan_general_rate,
                    MoneyFormatter.formatNumber(loan.loanrate))));
            // loanmainval is divided by 10000 before formatting, so 250000 is shown as 25.
            viewHolder.valueView.setText( Html.fromHtml(getContext().getString(R.string.loan_general_value,
                    MoneyFormatter.formatNumber(loan.loanmainval / 10000))));
            viewHolder.progressView.setText(loan.loanstatuslabel);

            viewHolder.countView.setText(Html.fromHtml(getContext().getString(R.string.loan_general_guarantor_count,
                    loan.warrantycount)));
            viewHolder.statusView.setText(Html.fromHtml(getContext().getString(R.string.loan_general_intdays,
                    loan.interestdaycount)));
            // Both listeners are replaced on each bind, so a recycled holder follows the loan now
            // shown.
            viewHolder.countView.setOnClickListener(new GuarantorClickListener(this, loan));
            viewHolder.itemView.setOnClickListener(new LoanDetailClickListener(this, loan));
        }
    }
}
