/*
 * Keeps the interest preview in step with the amount field: after every edit it copies the trimmed
 * text into the activity's mainValue, shows a zero amount for empty or "0" input without asking
 * the server, and otherwise asks the activity to recalculate.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class AmountTextWatcher implements TextWatcher {
  final InvestActivity activity;

  AmountTextWatcher(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.mainValue = activity.amountInput.getText().toString().trim();
    // Only the exact text "0" takes this path; "00" or "0.0" still goes on to requestCalc.
    if (TextUtils.isEmpty(activity.mainValue) || activity.mainValue.equals("0")) {
      activity.minInvestText.setText(activity.getString(R.string.invest_label_last_left, MoneyFormatter.formatMoney(0.0)));
    } else {
      activity.requestCalc();
    }
  }
}
