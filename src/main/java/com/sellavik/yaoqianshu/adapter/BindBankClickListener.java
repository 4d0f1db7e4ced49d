/*
 * Opens BindBankActivity for one Bank when its row is clicked. It passes the bank's visaid under
 * "visaId" and the fixed value 1 under "type", using the adapter's Context to build and start the
 * Intent.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.BindBankActivity;
import com.sellavik.yaoqianshu.entity.Bank;

class BindBankClickListener implements View.OnClickListener {
    final BankAdapter adapter;
    final Bank bank;

    BindBankClickListener(BankAdapter adapter, Bank bank) {
        this.adapter = adapter;
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        Intent targetActivity = new Intent(adapter.getContext(), BindBankActivity.class);
        targetActivity.putExtra("visaId", bank.visaid);
        targetActivity.putExtra("type", 1);
        adapter.getContext().startActivity(targetActivity);
    }
}
