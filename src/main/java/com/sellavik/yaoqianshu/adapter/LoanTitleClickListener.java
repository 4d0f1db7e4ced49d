/*
 * Built per row with the adapter and that row's Loan, so a click always refers to the loan bound
 * when the listener was created. The detail screen gets loan.loanid under the extra key "loanId"
 * and must read it with that exact key.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.LoanDetailActivity;
import com.sellavik.yaoqianshu.entity.Loan;

/**
 * Opens LoanDetailActivity from the title for the loan bound to the row.
 */
class LoanTitleClickListener implements View.OnClickListener {
	
	final LoanAdapter adapter;
	final Loan loan;
	
	LoanTitleClickListener(LoanAdapter adapter, Loan loan) {
		this.adapter = adapter;
		this.loan = loan;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), LoanDetailActivity.class);
		intent.putExtra("loanId", loan.loanid);
		// No FLAG_ACTIVITY_NEW_TASK is set, so this needs the adapter's context to be an Activity.
		adapter.getContext().startActivity(intent);
	}
}
