/*
 * Timer tick for the loan progress ring. TimerTask runs on the timer's background thread, so each
 * tick posts a LoanDetailProgressUpdater to the UI thread, where views may be changed.
 */
package com.sellavik.yaoqianshu.activity;

import java.util.Timer;
import java.util.TimerTask;

class LoanDetailProgressTask extends TimerTask {
    final LoanMyDetailActivity activity;
    final Timer                timer;

    LoanDetailProgressTask(LoanMyDetailActivity activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new LoanDetailProgressUpdater(this));
    }
}
