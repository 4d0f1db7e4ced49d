/*
 * Detail screen adapter for one loan. Position 0 is a donut-progress header, the last position is
 * a title line, and the positions between are invest records. setLoan and setTitles store their
 * values and refresh the list. The loan must be set before any bind, because all three row kinds
 * read it. For a loan with status 1, the header animates its ring through a Timer:
 * ProgressTimerTask posts ProgressUpdateTask to the UI thread.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.holder.DetailViewHolder;
import com.sellavik.yaoqianshu.holder.DonutProgressViewHolder;
import com.sellavik.yaoqianshu.holder.SingleTextViewHolder;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.entity.Loan;

import java.util.Timer;

/**
 * 债权详情适配器
 */
public class LoanDetailAdapter extends LoadMoreAdapter {

    Loan loan;
    private String title;
    private String subtitle;

    @Override
    public Object getItem(int position) {
        return getInvest(position);
    }

    public LoanDetailAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, null);
    }

    public void setLoan(Loan loan) {
        this.loan = loan;
        notifyDataSetChanged();
    }

    public void setTitles(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        notifyDataSetChanged();
    }

    // 0:头部进度，1:底部标题，2:投资记录
    @Override
    public int getItemViewType(int position) {
        // Example: with three invests the count is 5, so position 0 is the header, positions 1 to
        // 3 are invest rows and position 4 is the title.
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows, the header and the title, are added to whatever count LoadMoreAdapter
        // reports.
        return super.getItemCount() + 2;
    }

    public Invest getInvest(int position) {
        // Shifts by one to skip the header, so position 1 reads list index 0. Position 0 would
        // read index -1, so pass only invest-row positions.
        return (Invest) super.getItem(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_donut_progress, parent, false);
            viewHolder = new DonutProgressViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_single_text_divider, parent, false);
            viewHolder = new SingleTextViewHolder(view);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_invest_detail, parent, false);
            viewHolder = new DetailViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DonutProgressViewHolder) {
            DonutProgressViewHolder progressViewHolder = (DonutProgressViewHolder) holder;

            // Shown in 10000s with its fraction, so 125000 shows as 12.5. The string is read as HTML.
            progressViewHolder.titleView.setText(Html.fromHtml(getContext().getString(R.string.dollar_num_wan, MoneyFormatter.formatNumber(loan.main_vel / 10000))));

            progressViewHolder.dateView.setText(Html.fromHtml(getContext().getString(R.string.year_rate, MoneyFormatter.formatNumber(loan.rate))));

            progressViewHolder.nameView.setText(Html.fromHtml(getContext().getString(R.string.days_num, loan.daycount)));

            progressViewHolder.valueView.setText(Html.fromHtml(getContext().getString(R.string.members_num, loan.warranty_count)));
            progressViewHolder.countView.setText(loan.orderno);

            progressViewHolder.stateView.setText(loan.loan_starttime);

            // Any status other than 1 shows the server's status label and sets the ring straight
            // to its value; isoverdue 1 colors the text as overdue.
            if (loan.loan_status != 1) {
                progressViewHolder.progressView.setText(loan.loan_status_label);
                // The cast to int drops the fraction, so 42.7 draws as 42.
                progressViewHolder.progressView.setProgress((int) loan.ul_progress);

                if (loan.isoverdue == 1) {
                    progressViewHolder.progressView.setTextColor(getContext().getResources().getColor(R.color.text_overdue));
                } else {
                    progressViewHolder.progressView.setTextColor(getContext().getResources().getColor(R.color.main_blue));
                }
            } else {
                progressViewHolder.progressView.setTextColor(getContext().getResources().getColor(R.color.white09));
                // For status 1, the percent text is shown and the timer steps the ring up one
                // point every 100 ms, after a 100 ms delay, until it reaches ul_progress. With the
                // ring at 0 and ul_progress 35, that is 35 steps, about 3.5 s.
                progressViewHolder.progressView.setText(getContext().getString(R.string.loan_percent_finished, MoneyFormatter.formatNumber(loan.ul_progress)));

                final Timer timer = new Timer();
                timer.schedule(new ProgressTimerTask(this, progressViewHolder, timer), 100, 100);
            }
        } else if (holder instanceof SingleTextViewHolder) {
            // Status 3 uses the waiting title format and every other status the full one; both are
            // filled with the title and subtitle from setTitles.
            if (loan.loan_status == 3) {
                ((SingleTextViewHolder) holder).textView.setText(getContext().getString(R.string.loan_title_wait, title, subtitle));
            } else {
                ((SingleTextViewHolder) holder).textView.setText(getContext().getString(R.string.loan_title_full, title, subtitle));
            }
        } else {
            Invest invest = getInvest(position);
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            viewHolder.typeView.setText(MoneyFormatter.formatMoney(invest.ub_val));
            viewHolder.phoneView.setText(MoneyFormatter.formatMoney(invest.receivable_interest_val));
            viewHolder.addressView.setText(invest.ub_time);
            viewHolder.amountView.setText(invest.ub_orderno);
            viewHolder.dateView.setText(MoneyFormatter.formatDateShort(invest.repay_end_time));
            // The divider is hidden for status 1 and 7 and shown for every other status.
            if (loan.loan_status != 1 && loan.loan_status != 7) {
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.GONE);
            }

            // Status 3 labels the amount as due; all other statuses label it as receivable.
            if (loan.loan_status == 3) {
                viewHolder.nameView.setText(R.string.due_amount);
            } else {
                viewHolder.nameView.setText(R.string.receivable_amount);
            }
        }
    }

}
