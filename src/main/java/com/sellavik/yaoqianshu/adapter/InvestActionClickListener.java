/*
 * Opens InvestActivity when a row's invest layout is clicked, passing the row's loan under "loan"
 * and its betid under "id", with the adapter's context building and starting the intent.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InvestActivity;
import com.sellavik.yaoqianshu.entity.Invest;

class InvestActionClickListener implements View.OnClickListener {
    final InvestAdapter adapter;
    final Invest invest;

    InvestActionClickListener(InvestAdapter adapter, Invest invest) {
        this.adapter = adapter;
        this.invest = invest;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), InvestActivity.class);
        intent.putExtra("loan", invest.loan);
        intent.putExtra("id", invest.betid);
        adapter.getContext().startActivity(intent);
    }
}
