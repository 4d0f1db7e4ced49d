/*
 * Closes the invest detail screen by finishing InvestDetailActivity when its view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final InvestDetailActivity activity;

  CloseClickListener(InvestDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
