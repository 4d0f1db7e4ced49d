/*
 * When the sort popup closes, the invest history adapter is notified that its data changed, so its
 * rows are bound again.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.PopupWindow;

class InvestHistoryPopupDismissListener implements PopupWindow.OnDismissListener {
    final InvestHistoryActivity activity;

    InvestHistoryPopupDismissListener(InvestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.adapter.notifyDataSetChanged();
    }
}
