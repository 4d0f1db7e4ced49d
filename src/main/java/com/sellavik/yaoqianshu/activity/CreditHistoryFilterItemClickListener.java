/*
 * Applies a sort choice from the credit history popup. Positions map to orderType codes: 0 to 8, 1
 * to 7, 2 to 10, 3 to 9, 4 to 11 and 5 to 12. A new code marks the choice in sortAdapter, copies
 * its label to the header, starts the refresh spinner, resets pageNum to 0 and reloads. Picking
 * the current code reloads nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

class CreditHistoryFilterItemClickListener implements AdapterView.OnItemClickListener {
    final LoanMyCreditHistoryActivity activity;

    CreditHistoryFilterItemClickListener(LoanMyCreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The offsets differ by position, so neighbouring positions get swapped codes: position 0
        // plus 8 gives 8, while position 1 plus 6 gives 7.
        switch (position) {
            case 0:
                if (activity.orderType != position + 8) {
                    activity.sortAdapter.setSelectedIndex(position);
                    // The cast assumes sortAdapter holds Strings.
                    activity.headerView.setText((String) activity.sortAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = position + 8;
                    // Resetting to page 0 makes the load callback replace the list instead of
                    // appending to it.
                    activity.pageNum = 0;
                    activity.loadHistory();
                }
                break;
            case 1:
                if (activity.orderType != position + 6) {
                    activity.sortAdapter.setSelectedIndex(position);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = position + 6;
                    activity.pageNum = 0;
                    activity.loadHistory();
                }
                break;
            case 2:
                if (activity.orderType != position + 8) {
                    activity.sortAdapter.setSelectedIndex(position);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = position + 8;
                    activity.pageNum = 0;
                    activity.loadHistory();
                }
                break;
            case 3:
                if (activity.orderType != position + 6) {
                    activity.sortAdapter.setSelectedIndex(position);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = position + 6;
                    activity.pageNum = 0;
                    activity.loadHistory();
                }
                break;
            case 4:
            case 5:
                if (activity.orderType != position + 7) {
                    activity.sortAdapter.setSelectedIndex(position);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = position + 7;
                    activity.pageNum = 0;
                    activity.loadHistory();
                }
                break;
        }
        // Runs even when no case matched or the order did not change, so any tap closes the popup.
        activity.sortPopup.dismiss();
    }
}
