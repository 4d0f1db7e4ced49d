/*
 * Applies a filter choice from the loan history popup. Positions map to order codes: 0 to 8, 1 to
 * 7, 2 to 5 and 3 to 6. A new code updates the selection and header text, starts the spinner,
 * resets pageNum to 0 and calls requestList. The current code reloads nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

class LoanHistoryFilterItemClickListener implements AdapterView.OnItemClickListener {
    final LoanMyHistoryActivity activity;

    LoanHistoryFilterItemClickListener(LoanMyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                if (activity.order != position + 8) {
                    activity.filterAdapter.setSelectedIndex(position);
                    activity.historyAdapter.setHeaderText((String) activity.filterAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.order = position + 8;
                    // Page 0 makes LoanHistoryLoadCallback replace the list rather than append to
                    // it.
                    activity.pageNum = 0;
                    activity.requestList();
                }
                break;
            case 1:
                if (activity.order != position + 6) {
                    activity.filterAdapter.setSelectedIndex(position);
                    activity.historyAdapter.setHeaderText((String) activity.filterAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.order = position + 6;
                    activity.pageNum = 0;
                    activity.requestList();
                }
                break;
            case 2:
            case 3:
                // Positions 2 and 3 share one branch: 2 plus 3 gives 5, and 3 plus 3 gives 6.
                if (activity.order != position + 3) {
                    activity.filterAdapter.setSelectedIndex(position);
                    activity.historyAdapter.setHeaderText((String) activity.filterAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.order = position + 3;
                    activity.pageNum = 0;
                    activity.requestList();
                }
                break;
        }
        // The popup closes on every tap, including positions outside 0 to 3.
        activity.filterPopup.dismiss();
    }
}
