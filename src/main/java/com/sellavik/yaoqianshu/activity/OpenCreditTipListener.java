/*
 * Opens CreditTipActivity for a result with request code 1, keeping the intent in the activity's
 * launchIntent field.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class OpenCreditTipListener implements View.OnClickListener {
  final InformationActivity activity;

  OpenCreditTipListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.launchIntent = new Intent(activity, CreditTipActivity.class);
    // The request code lets onActivityResult tell this launch apart from others.
    activity.startActivityForResult(activity.launchIntent, 1);
  }
}
