/*
 * Click handler that starts MyLoanDetailActivity from the adapter's context with the Loan fixed at
 * construction, so each row gets its own listener. Tapping twice starts the activity twice.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MyLoanDetailActivity;
import com.sellavik.yaoqianshu.entity.Loan;

/**
 * Always opens the owner's loan view with the loan under "loan". Unlike InvestLoanClickListener,
 * it adds no "type" extra.
 */
class MyLoanDetailClickListener implements View.OnClickListener {
    final MyLoanAdapter adapter;
    final Loan loan;

    MyLoanDetailClickListener(MyLoanAdapter adapter, Loan loan) {
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), MyLoanDetailActivity.class);
        // Since putExtra compiles with a Loan, Loan must be Serializable or Parcelable.
        intent.putExtra("loan", loan);
        adapter.getContext().startActivity(intent);
    }
}
