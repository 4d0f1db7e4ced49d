/*
 * Opens RepaymentActivity for one loan, passed under "loan", using startActivityForResult with
 * request code 1 so the hosting activity gets a result back. The adapter's context must be an
 * Activity, or the cast throws ClassCastException.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.RepaymentActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanRepayClickListener implements View.OnClickListener {
    final MyLoanAdapter adapter;
    final Loan loan;

    LoanRepayClickListener(MyLoanAdapter adapter, Loan loan) {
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
