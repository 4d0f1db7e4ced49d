/*
 * Opens InformationActivity for the borrower named on an overdue LoanAdapter row. It passes the
 * loan's userid as the "id" extra and starts the activity from the adapter's Context.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InformationActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanUserClickListener implements View.OnClickListener {

	final LoanAdapter adapter;
	final Loan loan;
	
	LoanUserClickListener(LoanAdapter adapter, Loan loan) {
		this.adapter = adapter;
		this.loan = loan;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), InformationActivity.class);
		intent.putExtra("id", loan.userid);
		adapter.getContext().startActivity(intent);
	}
}
