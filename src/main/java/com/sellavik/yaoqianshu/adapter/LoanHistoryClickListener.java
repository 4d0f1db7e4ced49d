/*
 * Starts RepaymentHistoryActivity from the MyLoanAdapter's context; the intent carries no extras,
 * so that screen learns nothing about which loan was clicked.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.RepaymentHistoryActivity;

class LoanHistoryClickListener implements View.OnClickListener {
    final MyLoanAdapter adapter;

    LoanHistoryClickListener(MyLoanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), RepaymentHistoryActivity.class);
        adapter.getContext().startActivity(intent);
    }
}
