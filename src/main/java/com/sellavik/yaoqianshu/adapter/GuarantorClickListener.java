/*
 * Opens GuarantorActivity with the loan's loanid under "loanId" when the guarantor count on a loan
 * row is clicked. LoanListAdapter attaches a new instance on each bind, so a recycled row opens
 * the loan it now shows.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.GuarantorActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class GuarantorClickListener implements View.OnClickListener {
    final LoanListAdapter adapter;
    final Loan loan;

    GuarantorClickListener(LoanListAdapter loanListAdapter,
                           Loan loan) {
        this.adapter = loanListAdapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        Intent targetActivity = new Intent(adapter.getContext(), GuarantorActivity.class);
        targetActivity.putExtra("loanId", loan.loanid);
        adapter.getContext().startActivity(targetActivity);
    }
}
