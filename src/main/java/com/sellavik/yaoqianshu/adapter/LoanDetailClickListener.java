/*
 * Opens LoanDetailActivity with the loan's loanid under "loanId". LoanListAdapter sets it on the
 * row's itemView on each bind, so a recycled row opens the loan it currently shows.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.LoanDetailActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanDetailClickListener implements View.OnClickListener {
    final LoanListAdapter adapter;
    final Loan loan;

    LoanDetailClickListener(LoanListAdapter loanListAdapter,
                            Loan loan) {
        this.adapter = loanListAdapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        Intent targetActivity = new Intent(adapter.getContext(), LoanDetailActivity.class);
        targetActivity.putExtra("loanId", loan.loanid);
        adapter.getContext().startActivity(targetActivity);
    }
}
