/*
 * Opens InformationActivity for the borrower of a row's loan, passing loan.userid under "id";
 * InvestAdapter attaches it to the real-name view, which it shows only for overdue loans.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InformationActivity;
import com.sellavik.yaoqianshu.entity.Invest;

class InvestUserClickListener implements View.OnClickListener {
    final InvestAdapter adapter;
    final Invest invest;

    InvestUserClickListener(InvestAdapter adapter, Invest invest) {
        this.adapter = adapter;
        this.invest = invest;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), InformationActivity.class);
        intent.putExtra("id", invest.loan.userid);
        adapter.getContext().startActivity(intent);
    }
}
