/*
 * Timer task that posts a LoanProgressUpdater to LoanDetailActivity's UI thread on each run. It
 * keeps the Timer so the updater can cancel it.
 */
package com.sellavik.yaoqianshu.activity;

import java.util.Timer;
import java.util.TimerTask;

class LoanProgressTimerTask extends TimerTask {

    final LoanDetailActivity activity;
    final Timer timer;

    LoanProgressTimerTask(LoanDetailActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new LoanProgressUpdater(this));
    }
}
