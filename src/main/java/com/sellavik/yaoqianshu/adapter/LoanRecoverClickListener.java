/*
 * Sends the user to MainActivity with the chosen loan under "loan" and the number 7 under "type",
 * started as an ordinary activity rather than for a result.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class LoanRecoverClickListener implements View.OnClickListener {
    final MyLoanAdapter adapter;
    final Loan loan;

    LoanRecoverClickListener(MyLoanAdapter adapter, Loan loan) {
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.getContext(), MainActivity.class);
        intent.putExtra("loan",loan);
        intent.putExtra("type",7);
        adapter.getContext().startActivity(intent);
    }
}
