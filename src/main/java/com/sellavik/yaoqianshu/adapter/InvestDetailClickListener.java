package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InvestDetailActivity;
import com.sellavik.yaoqianshu.entity.Invest;

/**
 * Opens the investment detail screen with the invest's loan id under "loanId", the extra it reads.
 */
class InvestDetailClickListener implements View.OnClickListener {
    final InvestAdapter adapter;
    final Invest invest;

    InvestDetailClickListener(InvestAdapter adapter, Invest invest) {
        this.adapter = adapter;
        this.invest = invest;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), InvestDetailActivity.class);
        intent.putExtra("loanId", invest.loan.loanid);
        adapter.getContext().startActivity(intent);
    }
}
