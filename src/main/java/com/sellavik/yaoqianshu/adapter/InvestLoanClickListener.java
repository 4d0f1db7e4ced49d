/*
 * Opens the loan behind a row's Invest when its title is clicked, choosing the screen by who owns
 * the loan; either way the loan travels under "loan".
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.LoanDetailActivity;
import com.sellavik.yaoqianshu.activity.MyLoanDetailActivity;
import com.sellavik.yaoqianshu.entity.Invest;

class InvestLoanClickListener implements View.OnClickListener {
    final InvestAdapter adapter;
    final Invest invest;

    InvestLoanClickListener(InvestAdapter adapter, Invest invest) {
        this.adapter = adapter;
        this.invest = invest;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The current user's own loan goes to MyLoanDetailActivity with type 1; any other loan
        // opens LoanDetailActivity with no type extra. A null loan.userid throws here.
        if (invest.loan.userid.equals(Application.getUserId())) {
            intent = new Intent(adapter.getContext(), MyLoanDetailActivity.class);
            intent.putExtra("type", 1);
        } else {
            intent = new Intent(adapter.getContext(), LoanDetailActivity.class);
        }
        intent.putExtra("loan", invest.loan);
        adapter.getContext().startActivity(intent);
    }
}
