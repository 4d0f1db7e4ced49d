/*
 * On the UI thread, raises the header ring by one point per tick until it reaches the loan's
 * ul_progress, then cancels the timer.
 */
package com.sellavik.yaoqianshu.adapter;

class ProgressUpdateTask implements Runnable {

    final ProgressTimerTask task;

    ProgressUpdateTask(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.holder.progressView.getProgress() < task.owner.loan.ul_progress) {
            task.holder.progressView.setProgress(task.holder.progressView.getProgress() + 1);
        } else {
            task.timer.cancel();
        }
    }

}
