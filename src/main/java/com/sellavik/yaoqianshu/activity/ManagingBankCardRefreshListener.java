/*
 * Pull-to-refresh listener for the card management screen; each refresh reloads the card list
 * through loadBankCards.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class ManagingBankCardRefreshListener implements OnRefreshListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardRefreshListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadBankCards();
    }
}
