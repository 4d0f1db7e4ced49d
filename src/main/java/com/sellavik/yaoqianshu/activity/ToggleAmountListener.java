/*
 * Grants credit sized from pendingValue: exactly 10000 grants 50000, and any other value grants
 * 10000, matching the labels InfoUserResponseListener puts on creditView.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ToggleAmountListener implements View.OnClickListener {
  final InformationActivity activity;

  ToggleAmountListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.pendingValue == 10000) {
      activity.giveCredit(50000);
    } else {
      activity.giveCredit(10000);
    }
  }
}
