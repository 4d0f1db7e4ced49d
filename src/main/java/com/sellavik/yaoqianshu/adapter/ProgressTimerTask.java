/*
 * Runs on the Timer's background thread and forwards each tick to the UI thread as a
 * ProgressUpdateTask, which needs the adapter's context to be an Activity.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.holder.DonutProgressViewHolder;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

    final LoanDetailAdapter owner;
    final DonutProgressViewHolder holder;
    final Timer timer;

    ProgressTimerTask(LoanDetailAdapter owner, DonutProgressViewHolder holder, Timer timer) {
        this.owner = owner;
        this.holder = holder;
        this.timer = timer;
    }

    @Override
    public void run() {
        ((Activity) owner.getContext()).runOnUiThread(new ProgressUpdateTask(this));
    }
}
