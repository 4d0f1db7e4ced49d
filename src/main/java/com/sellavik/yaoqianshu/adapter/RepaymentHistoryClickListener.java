/*
 * Opens the repayment history screen for a loan row. A click builds an intent to
 * RepaymentHistoryActivity carrying the loan's nextdebtid under the key "id" and starts it from
 * the adapter's context.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.RepaymentHistoryActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class RepaymentHistoryClickListener implements View.OnClickListener {
    final MyLoanAdapter parent;
    final Loan loan;

    RepaymentHistoryClickListener(MyLoanAdapter loanAdapter2, Loan loan) {
        parent = loanAdapter2;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(), RepaymentHistoryActivity.class);
        intent.putExtra("id",loan.nextdebtid);
        parent.getContext().startActivity(intent);
    }
}
