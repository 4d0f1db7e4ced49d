/*
 * Opens InvestDetailActivity for the loan behind one invest row, passing invest.loan.loanid under
 * "loanId" and using the adapter's Activity, so invest.loan must be set on any row that can be
 * clicked.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InvestDetailActivity;
import com.sellavik.yaoqianshu.entity.Invest;

class InvestClickListener implements View.OnClickListener {
    final InvestListAdapter adapter;
    final Invest invest;

    InvestClickListener(InvestListAdapter adapter, Invest invest) {
        this.adapter = adapter;
        this.invest = invest;
    }

    @Override
    public void onClick(View view) {
        Intent targetActivity = new Intent(adapter.activity, InvestDetailActivity.class);
        targetActivity.putExtra("loanId", invest.loan.loanid);
        adapter.activity.startActivity(targetActivity);
    }
}
