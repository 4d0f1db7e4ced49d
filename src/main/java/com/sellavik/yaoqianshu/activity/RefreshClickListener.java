/*
 * Click handler that makes InformationActivity request credit again by calling acquireCredit.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
  final InformationActivity activity;

  RefreshClickListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.acquireCredit();
  }
}
