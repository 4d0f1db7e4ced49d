/*
 * Finishes the callback's activity when run. AddBankCardVerifyCallback posts it with a 3000 ms
 * delay.
 */
package com.sellavik.yaoqianshu.activity;

class AddBankCardFinishTask implements Runnable {
    final AddBankCardVerifyCallback owner;

    AddBankCardFinishTask(AddBankCardVerifyCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
