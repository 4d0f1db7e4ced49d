/*
 * Binds one loan row per position for a BaseListAdapter of Loan. It sets the overdue badge and
 * borrower name, the title prefix, the formatted rate and amounts, the repayment button, and a
 * status badge and tip chosen from loanstatus. Rows are recycled, so branches set visibility both
 * ways. Each click listener gets the adapter and the bound Loan so it can start an activity from
 * the adapter's context.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Loan;

public class LoanAdapter extends BaseListAdapter<Loan> {
	
	public LoanAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_mtl_user_loan;
	}

	@Override
	public View bindView(int position, View convertView, SparseViewHolder holder) {
		TextView titleView = (TextView) holder.findView(R.id.item_mtl_title);
		TextView statusView = (TextView) holder.findView(R.id.item_mtl_status);
		TextView endTimeView = (TextView) holder.findView(R.id.item_end_time);
		TextView userNameView = (TextView) holder.findView(R.id.item_user_realname);
		TextView remainDaysView = (TextView) holder.findView(R.id.item_remain_days);
		TextView rateView = (TextView) holder.findView(R.id.item_loan_rate);
		TextView mainValueView = (TextView) holder.findView(R.id.item_main_value);
		TextView progressView = (TextView) holder.findView(R.id.item_loan_progress);
		TextView warrantyCountView = (TextView) holder.findView(R.id.item_warranty_count);
		TextView interestDaysView = (TextView) holder.findView(R.id.item_mtl_date);
		TextView warrantyValueView = (TextView) holder.findView(R.id.item_warranty_value);
		TextView bottomView = (TextView) holder.findView(R.id.item_bottom_tip);
		View repayView = holder.findView(R.id.item_data_repay);
		View endTimeLayout = holder.findView(R.id.item_end_time_layout);
		View actionLayout = holder.findView(R.id.item_layout_action);
		View overdueIconView = holder.findView(R.id.item_view_left_triangle);
		
		// Label for the warranty request action, spliced into the bottom tip text of every status
		// branch except status 3.
		String action = getContext().getString(R.string.lab_request_warranty);

		Loan loan = (Loan) getItem(position);
		
		// Only loanisoverdue == 1 shows the badge and a clickable borrower name that opens the
		// user's information page; any other value hides both, resetting a recycled row.
		if (loan.loanisoverdue == 1) {
			overdueIconView.setVisibility(View.VISIBLE);
			userNameView.setVisibility(View.VISIBLE);
			userNameView.setText(loan.userrealname);
			userNameView.setOnClickListener(new LoanUserClickListener(this, loan));
		} else {
			overdueIconView.setVisibility(View.GONE);
			userNameView.setVisibility(View.GONE);
		}
		
		// Loan type 1 gets the micro-loan tag prefixed to the title; types other than 0 and 1
		// leave whatever title the recycled row last showed.
		if (loan.loantype == 0) {
			titleView.setText(loan.loantitle);
		} else if(loan.loantype == 1) {
			titleView.setText(getContext().getString(R.string.tag_micro_loan) + loan.loantitle);
		}
		rateView.setText(MoneyFormatter.formatNumber(loan.loanrate) + "%");
		mainValueView.setText(MoneyFormatter.formatMoney(loan.loanmainval));
		warrantyValueView.setText(MoneyFormatter.formatMoney(loan.warrantyval));
		progressView.setText(MoneyFormatter.formatNumber(loan.loanprogress) + "%");
		warrantyCountView.setText(String.valueOf(loan.warrantycount) + getContext().getString(R.string.unit_people));
		interestDaysView.setText(loan.interestdaycount + getContext().getString(R.string.format_days));
		// Reset to visible on every bind because status 0 below hides it; without this, a recycled
		// failed-loan row would keep the action area hidden.
		actionLayout.setVisibility(View.VISIBLE);
		
		// A repayment entry appears only when nextdebtid is non-empty; its click opens
		// RepaymentActivity for a result.
		if (TextUtils.isEmpty(loan.nextdebtid)) {
			repayView.setVisibility(View.GONE);
		} else {
			repayView.setVisibility(View.VISIBLE);
			repayView.setOnClickListener(new RepaymentClickListener(this, loan));
		}
		
		// Hidden by default because only status 1 fills the end date and remaining days.
		endTimeLayout.setVisibility(View.GONE);
		titleView.setOnClickListener(new LoanTitleClickListener(this, loan));
		
		// Values with no case leave the status text, badge and bottom tip from the loan that last
		// used this row.
		switch (loan.loanstatus) {
	    case 0:
			actionLayout.setVisibility(View.GONE);
			statusView.setText(R.string.state_failed);
			statusView.setBackgroundResource(R.drawable.shape_button_aid);
			bottomView.setText(getContext().getString(R.string.format_tip2) + action + getContext().getString(R.string.tip_transaction_failed_continue));
	    break;
	    case 1:
	    	statusView.setText(R.string.state_warranting);
			statusView.setBackgroundResource(R.drawable.shape_button_release);
			endTimeLayout.setVisibility(View.VISIBLE);
			endTimeView.setText(MoneyFormatter.formatDateShort(loan.loanendtime));
			// A count below one is shown as the "left" unit plus 1 day, so 0 still reads as one
			// day left; otherwise the count is formatted directly, e.g. 12 becomes 12 plus the
			// days suffix.
			remainDaysView.setText(Html.fromHtml(loan.loanremaindaycount < 1 ? (getContext().getString(R.string.unit_left) + MoneyFormatter.formatNumber(1d) + getContext().getString(R.string.format_days)) : (MoneyFormatter.formatNumber(loan.loanremaindaycount)+ getContext().getString(R.string.format_days))));
			bottomView.setText(getContext().getString(R.string.format_tip2) + action + getContext().getString(R.string.tip_transaction_failed_continue));
		break;
	    case 2:
	    	statusView.setText(R.string.state_auditing);
			statusView.setBackgroundResource(R.drawable.shape_button_secondary);
			bottomView.setText(getContext().getString(R.string.format_tip2) + action + getContext().getString(R.string.tip_transaction_failed_continue));
		break;
	    case 3:
	    	statusView.setText(R.string.state_success);
			statusView.setBackgroundResource(R.drawable.shape_button_secondary);
			// Status 3 alone drops the format_tip2 prefix and uses the in-repaying tip.
			bottomView.setText(action + getContext().getString(R.string.tip_in_repaying));
		break;
	    case 7:
	    	statusView.setText(R.string.state_settled);
			statusView.setBackgroundResource(R.drawable.shape_button_aid);
			bottomView.setText(getContext().getString(R.string.format_tip2) + action + getContext().getString(R.string.tip_transaction_failed_continue));
		break;
		}
		return convertView;
	}
}
