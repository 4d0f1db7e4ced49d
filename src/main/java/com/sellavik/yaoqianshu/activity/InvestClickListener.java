/*
 * Validates an investment before placing it, in this order: the amount is not empty, the agreement
 * toggle is selected, the amount fits the loan's unfunded part, and it fits the account balance. A
 * balance shortfall opens a dialog offering a recharge. Passing every check disables the button,
 * shows the header and hands the text to placeBet.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class InvestClickListener implements View.OnClickListener {
  final InvestActivity activity;

  InvestClickListener(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      activity.mainValue = activity.amountInput.getText().toString().trim();
      if (TextUtils.isEmpty(activity.mainValue)) {
        Application.showShortToast(R.string.invest_error_1);
        return;
      }
      if (!activity.toggleView.isSelected()) {
        Application.showShortToast(R.string.none_select_agreement);
        return;
      }
      double amount = Double.parseDouble(activity.mainValue);
      // The unfunded part is loanmainval minus loanedmainval; 10000 and 8000 leave 2000, so 2500
      // is refused while 2000 passes.
      if (amount > activity.loan.loanmainval - activity.loan.loanedmainval) {
        Application.showShortToast(R.string.amount_may_be_too_much);
        return;
      }

      if (amount > Application.getUser().accountval) {
        new AlertDialog.Builder(activity)
            .setMessage(R.string.amount_not_balance)
            .setPositiveButton(R.string.recharge_button_label, new OpenDepositListener(this))
            .setNegativeButton(R.string.cancel, new DismissDialogListener(this))
            .create()
            .show();
        return;
      }
      // Disabling the button first blocks a second bet while this one is pending; the result and
      // failure callbacks enable it again.
      activity.investButton.setEnabled(false);
      activity.investButton.setText(R.string.none_invest);
      activity.headerView.setVisibility(View.VISIBLE);
      activity.placeBet(activity.mainValue);
    } catch (Exception e) {
    }
  }
}
