package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MyLoanDetailActivity;
import com.sellavik.yaoqianshu.entity.Loan;

/**
 * Always opens the owner's loan view with the loan under "loan". Unlike InvestLoanClickListener,
 * it adds no "type" extra.
 */
class LoanDetailClickListener3 implements View.OnClickListener {
    final LoanAdapter2 adapter;
    final Loan loan;

    LoanDetailClickListener3(LoanAdapter2 adapter, Loan loan) {
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), MyLoanDetailActivity.class);
        intent.putExtra("loan", loan);
        adapter.getContext().startActivity(intent);
    }
}
