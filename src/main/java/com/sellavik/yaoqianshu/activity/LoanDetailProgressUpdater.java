/*
 * Advances the progress ring one step per tick until it reaches loan.loanprogress, then cancels
 * the timer. With loanprogress 3 and the ring at 0, three ticks set 1, 2 and 3, and the fourth
 * cancels.
 */
package com.sellavik.yaoqianshu.activity;

class LoanDetailProgressUpdater implements Runnable {
    final LoanDetailProgressTask task;

    LoanDetailProgressUpdater(LoanDetailProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.progressRing.getProgress() < task.activity.loan.loanprogress) {
            task.activity.progressRing.setProgress(task.activity.progressRing.getProgress() + 1);
        } else {
            task.timer.cancel();
        }
    }
}
