/*
 * Decides what a tap on a loan's progress donut does, based on the current user from Application.
 * A blocktype of 2 only shows a toast. A zero accountval opens a dialog whose buttons go to
 * MainActivity or just close it. Any other user starts InvestActivity with the Loan object itself
 * as an extra.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.InvestActivity;
import com.sellavik.yaoqianshu.entity.Loan;

class InvestButtonClickListener implements View.OnClickListener {
    final LoanListAdapter adapter;
    final Loan loan;

    InvestButtonClickListener(LoanListAdapter loanListAdapter,
                              Loan loan) {
        this.adapter = loanListAdapter;
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        // The blocktype check runs first, so a user with blocktype 2 and a zero balance sees only
        // the toast, never the dialog.
        if (Application.getUser().blocktype == 2)
            Application.showShortToast(R.string.msg_user_lock);
        else if (Application.getUser().accountval == 0) {
            new AlertDialog.Builder(adapter.getContext())
                    .setMessage(R.string.msg_chargenow)
                    .setPositiveButton(R.string.general_charge_now, new GoToMainDialogListener(this))
                    .setNegativeButton(R.string.general_cancel, new CancelInvestDialogListener(this)).create().show();
        }
        else {
            Intent targetActivity = new Intent(adapter.getContext(), InvestActivity.class);
            targetActivity.putExtra("loan", loan);
            adapter.getContext().startActivity(targetActivity);
        }
    }
}
