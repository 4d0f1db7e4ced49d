/*
 * Opens LoanMyDetailActivity when a LoanMyListAdapter row's action area is tapped. It puts the
 * bound loan's loanid under "loanId" and starts the activity from the adapter's Activity field, so
 * no Context cast is needed.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.LoanMyDetailActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class MyLoanClickListener implements View.OnClickListener {

    final LoanMyListAdapter adapter;
    final Loan loan;

    MyLoanClickListener(LoanMyListAdapter adapter, Loan loan) {
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, LoanMyDetailActivity.class);
        intent.putExtra("loanId", loan.loanid);
        adapter.activity.startActivity(intent);
    }
}
