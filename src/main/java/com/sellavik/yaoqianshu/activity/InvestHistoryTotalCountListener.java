/*
 * Shows a toast with the total bet count kept in pageTotal by the load callback. When pageTotal is
 * 0 or below, nothing is shown.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.R;

class InvestHistoryTotalCountListener implements ActionListener {
    final InvestHistoryActivity activity;

    InvestHistoryTotalCountListener(InvestHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if(activity.pageTotal > 0) {
            Application.showShortToast(activity.getString(R.string.total_bets, activity.pageTotal));
        }
    }
}
