/*
 * Click handler for a loan row's owner. It builds an intent from the adapter's context and starts
 * InformationActivity with the owner's id as its only extra.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InformationActivity;
import com.sellavik.yaoqianshu.entity.Loan;

/**
 * Opens InformationActivity for the loan's owner, passing loan.userid under the "id" extra key.
 */
class MyLoanUserClickListener implements View.OnClickListener {
    final MyLoanAdapter adapter;
    final Loan loan;

    MyLoanUserClickListener(MyLoanAdapter adapter, Loan loan) {
        this.adapter = adapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), InformationActivity.class);
        // userid is read at click time, not at construction, so a change to the same Loan object
        // before the tap is picked up.
        intent.putExtra("id", loan.userid);
        adapter.getContext().startActivity(intent);
    }
}
