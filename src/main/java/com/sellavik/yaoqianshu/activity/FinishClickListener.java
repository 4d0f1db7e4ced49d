/*
 * Finishes InvestActivity when the view it is attached to is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final InvestActivity activity;

  FinishClickListener(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
