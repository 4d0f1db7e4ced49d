/*
 * Confirm handler of the loan dialog. It closes the dialog, fills the fragment's loan from the
 * amount text and two config values, shows the loading dialog and calls submitLoanOrder.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class LoanConfirmClickListener implements View.OnClickListener {

    final LoanApplyFragment parent;
    final Dialog dialog;

    LoanConfirmClickListener(LoanApplyFragment parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        parent.loan = new Loan();
        // Example: "3" becomes 30000.0, which submitLoanOrder sends as "30000.0"; calcLoan sends
        // "30000" for the same text.
        parent.loan.loanmainval = Double.parseDouble(parent.amountText) * 10000.0;
        parent.loan.interestdaycount = Integer.parseInt(MoneyFormatter.getConfigValue(parent.getActivity(),R.string.config_loan_day_count));
        parent.loan.loanrate = Double.parseDouble(MoneyFormatter.getConfigValue(parent.getActivity(), R.string.config_loan_rate_day));
        parent.loan.loandaycount = 5;
        // The dialog is shown before the request, and the shared error listener dismisses it on
        // failure.
        parent.loadingDialog.show();
        parent.submitLoanOrder();
    }
}
