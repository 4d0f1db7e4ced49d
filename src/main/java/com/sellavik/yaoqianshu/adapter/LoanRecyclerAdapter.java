/*
 * Binds loans into a RecyclerView through LoadMoreAdapter. View type 0 becomes a progress footer
 * (CircleProgressViewHolder over item_progress), and any other type becomes a loan card
 * (TextGridViewHolder over item_mtl_loan). Each card opens LoanDetailActivity for its loan when
 * tapped.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.holder.CircleProgressViewHolder;
import com.sellavik.yaoqianshu.holder.TextGridViewHolder;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Loan;

import java.util.List;

public class LoanRecyclerAdapter extends LoadMoreAdapter<Loan> {

	public LoanRecyclerAdapter(Context context, RecyclerView recyclerView, List<Loan> list) {
		super(context, recyclerView, list);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == 0) {
			View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_progress,
					parent, false);
			holder = new CircleProgressViewHolder(itemView);
		} else {
			View itemView = LayoutInflater.from(getContext())
					.inflate(R.layout.item_mtl_loan, parent, false);
			holder = new TextGridViewHolder(itemView);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Binding dispatches on the holder class, which matches onCreateViewHolder's choice by
		// view type; the spinner gets its four fixed colours on every bind.
		if (holder instanceof CircleProgressViewHolder) {
			((CircleProgressViewHolder)holder).progressBar.setColorSchemeColors(Color.rgb(201, 52, 55),
				    						  Color.rgb(55, 91, 241), Color.rgb(247, 210, 62), Color.rgb(52, 163, 80));
			((CircleProgressViewHolder)holder).progressBar.setVisibility(View.VISIBLE);
		} else {
			TextGridViewHolder h = (TextGridViewHolder)holder;
			Loan loan = getItem(position);
			// A fresh listener per bind captures this position's Loan, so a recycled card opens
			// the loan it now shows.
			h.itemView.setOnClickListener(new LoanRecyclerClickListener(this, loan));
			
			h.titleView.setText(loan.loantitle);
			h.subtitleView.setText(loan.daysleft);
			h.remarkView.setText(Html.fromHtml(getContext().getString(R.string.lab_request_value_with_unit,
					MoneyFormatter.formatMoney(loan.warrantyval))));
			h.dateView.setText(getContext().getString(R.string.info_loan_rate, MoneyFormatter.formatNumber(loan.loanrate)));
			// Prefers ur_time over repayendtime for the repayment end date when ur_time is
			// non-empty.
			if (TextUtils.isEmpty(loan.ur_time))
				h.timeView.setText(getContext().getString(R.string.lab_repayment_end_date, MoneyFormatter.formatDateShort(loan.repayendtime)));
			else
				h.timeView.setText(getContext().getString(R.string.lab_repayment_end_date, MoneyFormatter.formatDateShort(loan.ur_time)));
			h.codeView.setText(getContext().getString(R.string.lab_audit_date, MoneyFormatter.formatDateShort(loan.audit_time)));
			// Shown in 10000s with its fraction: 125000 shows as 12.5, and 5000 as 0.5.
			h.amountView.setText(getContext().getString(R.string.lab_main_value_with_unit, MoneyFormatter.formatNumber(loan.loanmainval / 10000)));
			// Uses the warranty-side label loanstatuslabel_warranty, not the loanstatuslabel shown
			// by LoanMyListAdapter.
			h.statusView.setText(loan.loanstatuslabel_warranty);
			
			// Status 1 shows only the audit date; 2, 3 and 7 show both; any other status keeps the
			// visibility the recycled card already had.
			switch (loan.loanstatus) {
			case 1:
				h.codeView.setVisibility(View.VISIBLE);
				h.timeView.setVisibility(View.GONE);
				break;
			case 2:
			case 3:
			case 7:
				h.codeView.setVisibility(View.VISIBLE);
				h.timeView.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
}
