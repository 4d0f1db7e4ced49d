/*
 * Opens WebActivity from the invest screen, passing 0 under the "type" extra.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class OpenWebListener implements View.OnClickListener {
  final InvestActivity activity;

  OpenWebListener(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, WebActivity.class);
    // The value is put as an int, so the receiver must read it with getIntExtra.
    intent.putExtra("type", 0);
    activity.startActivity(intent);
  }
}
