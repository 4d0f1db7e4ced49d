/*
 * Advances one loan's donut by 1 per run until it reaches loan.loanprogress, then cancels the
 * owning timer. With loanprogress 0, the first run cancels at once.
 */
package com.sellavik.yaoqianshu.adapter;

class ProgressRunnable implements Runnable {
    final LoanListProgressTimerTask task;

    ProgressRunnable(LoanListProgressTimerTask progressTimerTask) {
        this.task = progressTimerTask;
    }

    @Override
    public void run() {
        if (task.holder.progressView.getProgress() < task.loan.loanprogress) {
            task.holder.progressView.setProgress(task.holder.progressView.getProgress() + 1);
        }
        else
            task.timer.cancel();
    }
}
