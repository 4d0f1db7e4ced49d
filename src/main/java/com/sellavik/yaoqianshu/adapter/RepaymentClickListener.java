/*
 * Starts RepaymentActivity for a result with request code 1 and sends the whole Loan as the "loan"
 * extra. The adapter's Context is cast to Activity, so LoanAdapter must be built with an Activity
 * or the click throws ClassCastException.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.RepaymentActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class RepaymentClickListener implements View.OnClickListener {

	final LoanAdapter adapter;
	final Loan loan;

	RepaymentClickListener(LoanAdapter adapter, Loan loan) {
		this.adapter = adapter;
		this.loan = loan;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.getContext(), RepaymentActivity.class);
		intent.putExtra("loan", loan);
		((Activity) adapter.getContext()).startActivityForResult(intent, 1);
	}
}
