/*
 * Opens MainActivity for a loan. A click clears the loan's id and puts the loan in the intent
 * along with type 7. It then starts the activity from the adapter's context.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanMainAltClickListener implements View.OnClickListener {
    final MyLoanAdapter parent;
    final Loan loan;

    LoanMainAltClickListener(MyLoanAdapter loanAdapter2, Loan loan) {
        parent = loanAdapter2;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(), MainActivity.class);
        // The id is cleared on the Loan object held here, not on a copy, before the loan is placed
        // in the intent.
        loan.loanid = null;
        intent.putExtra("loan",loan);
        intent.putExtra("type",7);
        parent.getContext().startActivity(intent);
    }
}
