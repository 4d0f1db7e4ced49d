/*
 * Timer task that drives the loan progress animation. Each tick runs on the timer's background
 * thread, so it posts the update to the UI thread, passing itself so the update can reach both the
 * activity and the timer it must cancel.
 */
package com.sellavik.yaoqianshu.activity;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
  final InvestActivity activity;
  final Timer timer;

  ProgressTimerTask(InvestActivity activity, Timer timer) {
    this.activity = activity;
    this.timer = timer;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new ProgressUpdateRunnable(this));
  }
}
