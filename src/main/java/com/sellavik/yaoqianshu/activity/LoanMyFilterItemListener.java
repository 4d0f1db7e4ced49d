/*
 * Applies a sort popup choice on LoanMyActivity. Each position maps to a fixed orderType. Only a
 * change of order updates the popup selection and the list header text, starts the spinner, resets
 * pageNum to 0 and reloads. The popup closes on every pick.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

class LoanMyFilterItemListener implements AdapterView.OnItemClickListener {

    final LoanMyActivity activity;

    LoanMyFilterItemListener(LoanMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // each position maps to its own order type
        switch (i) {
            case 0:
                // Position 0 gives orderType 4 (0 + 4).
                if (activity.orderType != i + 4) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.loanAdapter.setHeaderText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 4;
                    // With pageNum at 0 the reply replaces the list instead of appending to it.
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
            case 1:
                // Position 1 gives orderType 3 (1 + 2).
                if (activity.orderType != i + 2) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.loanAdapter.setHeaderText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 2;
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
            case 2:
            case 3:
                // Positions 2 and 3 share this branch and give orderType 5 and 6 (i + 3).
                if (activity.orderType != i + 3) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.loanAdapter.setHeaderText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 3;
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
        }
        activity.sortPopup.dismiss();
    }
}
