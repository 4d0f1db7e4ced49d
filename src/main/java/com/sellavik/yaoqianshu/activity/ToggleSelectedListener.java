/*
 * Flips the selected state of toggleView on each click; this is the same flag InvestClickListener
 * checks before placing a bet.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ToggleSelectedListener implements View.OnClickListener {
  final InvestActivity activity;

  ToggleSelectedListener(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.toggleView.setSelected(!activity.toggleView.isSelected());
  }
}
