/*
 * Opens MainActivity for a loan. On click it clears the loan id, adds the loan and a type of 7 as
 * extras, and starts the activity from the adapter's context.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanMainClickListener implements View.OnClickListener {
    final MyLoanAdapter parent;
    final Loan loan;

    LoanMainClickListener(MyLoanAdapter loanAdapter2, Loan loan) {
        parent = loanAdapter2;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(), MainActivity.class);
        // The loanid is nulled on the same Loan instance this listener was given, before the loan
        // is put into the intent.
        loan.loanid = null;
        intent.putExtra("loan",loan);
        intent.putExtra("type",7);
        parent.getContext().startActivity(intent);
    }
}
