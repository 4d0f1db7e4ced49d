/*
 * Bridges a java.util.Timer to the UI thread. Each run wraps this task in a new ProgressRunnable,
 * which can then reach the adapter, holder, loan and timer through these fields.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.holder.DonutStatViewHolder;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This runs on the Timer thread, so each tick is posted to the UI thread. The adapter context must
 * be an Activity.
 */
class LoanListProgressTimerTask extends TimerTask {
    final LoanListAdapter adapter;
    final DonutStatViewHolder holder;
    final Loan loan;
    final Timer timer;

    LoanListProgressTimerTask(LoanListAdapter adapter, DonutStatViewHolder viewHolder, Loan loan, Timer timer) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.loan = loan;
        this.timer = timer;
    }

    @Override
    public void run() {
        // A context that is not an Activity makes this cast throw ClassCastException on the Timer
        // thread.
        Activity activity = (Activity) adapter.getContext();
        activity.runOnUiThread(new ProgressRunnable(this));
    }
}
