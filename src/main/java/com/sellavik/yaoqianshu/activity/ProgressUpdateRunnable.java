/*
 * One animation step on the UI thread: progress rises by 1 per tick until it reaches
 * loan.loanprogress, and the next tick cancels the timer. From 0 with a target of 3, it takes
 * three steps and a fourth tick to stop.
 */
package com.sellavik.yaoqianshu.activity;

class ProgressUpdateRunnable implements Runnable {
  final ProgressTimerTask task;

  ProgressUpdateRunnable(ProgressTimerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.activity.progressDonut.getProgress() <  task.activity.loan.loanprogress) {
      task.activity.progressDonut.setProgress(task.activity.progressDonut.getProgress() + 1);
    } else {
      task.timer.cancel();
    }
  }
}
