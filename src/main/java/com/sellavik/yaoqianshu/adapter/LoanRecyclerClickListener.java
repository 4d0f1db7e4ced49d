/*
 * Opens LoanDetailActivity for the tapped card, passing the loan's loanid under the "loanId"
 * extra. The adapter supplies the Context used both to build the Intent and to start the activity.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.LoanDetailActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanRecyclerClickListener implements View.OnClickListener {

	final LoanRecyclerAdapter adapter;
	final Loan loan;

	LoanRecyclerClickListener(LoanRecyclerAdapter adapter, Loan loan) {
		this.adapter = adapter;
		this.loan = loan;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), LoanDetailActivity.class);
		intent.putExtra("loanId", loan.loanid);
		adapter.getContext().startActivity(intent);
	}
}
