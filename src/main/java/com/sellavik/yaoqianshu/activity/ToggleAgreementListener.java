/*
 * Flips the selected state of the agreement toggle on each click; InvestClickListener refuses to
 * invest while it is unselected.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class ToggleAgreementListener implements View.OnClickListener {
  final InvestActivity activity;

  ToggleAgreementListener(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.toggleView.setSelected(!activity.toggleView.isSelected());
  }
}
