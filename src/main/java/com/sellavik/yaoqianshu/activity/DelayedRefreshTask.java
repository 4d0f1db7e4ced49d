package com.sellavik.yaoqianshu.activity;

class DelayedRefreshTask implements Runnable {
    final AddBankCardBanksHandler owner;

    DelayedRefreshTask(AddBankCardBanksHandler addBankCardBanksHandler) {
        this.owner = addBankCardBanksHandler;
    }

    /**
     * Calls refresh on the owner activity's bankAdapter when run.
     */
    @Override
    public void run() {
        this.owner.activity.bankAdapter.refresh();
    }
}
