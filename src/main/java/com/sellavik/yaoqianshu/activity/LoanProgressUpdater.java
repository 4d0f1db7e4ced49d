package com.sellavik.yaoqianshu.activity;

class LoanProgressUpdater implements Runnable {

    final LoanProgressTimerTask task;

    LoanProgressUpdater(LoanProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // step the progress bar up to the loan's progress, then stop the timer
        if (task.activity.progressView.getProgress() < task.activity.loan.loanprogress) {
            // One step per tick: from 0, a loanprogress of 40 takes 40 ticks before the timer is
            // cancelled.
            task.activity.progressView.setProgress(task.activity.progressView.getProgress() + 1);
        } else {
            task.timer.cancel();
        }
    }
}
