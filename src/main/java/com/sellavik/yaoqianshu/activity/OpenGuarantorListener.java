/*
 * Opens GuarantorActivity for the loaded loan, passing its loanid under the "loanId" extra, so
 * activity.loan must already be set by the loan response.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class OpenGuarantorListener implements View.OnClickListener {
  final InvestActivity activity;

  OpenGuarantorListener(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, GuarantorActivity.class);
    intent.putExtra("loanId", activity.loan.loanid);
    activity.startActivity(intent);
  }
}
