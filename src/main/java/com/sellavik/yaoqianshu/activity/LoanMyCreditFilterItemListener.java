/*
 * Applies a choice from the sort popup of LoanMyCreditActivity. Each list position maps to a fixed
 * orderType. If that differs from the current one, the popup selection and headerView text follow
 * the choice, the refresh spinner starts, paging restarts at page 0 and loadOrders runs. Picking
 * the current order only closes the popup.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

class LoanMyCreditFilterItemListener implements AdapterView.OnItemClickListener {

    final LoanMyCreditActivity activity;

    LoanMyCreditFilterItemListener(LoanMyCreditActivity activity) {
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
                    activity.headerView.setText((String) activity.sortAdapter.getItem(i));
                    // The spinner is started here; LoanMyCreditResponseCallback stops it when the
                    // reply arrives.
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 4;
                    // pageNum goes back to 0 before loadOrders, so the reply replaces the list
                    // rather than appending to it.
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
            case 1:
                // Position 1 gives orderType 3 (1 + 2).
                if (activity.orderType != i + 2) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 2;
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
            case 2:
                // Position 2 gives orderType 10 (2 + 8).
                if (activity.orderType != i + 8) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 8;
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
            case 3:
                // Position 3 gives orderType 9 (3 + 6).
                if (activity.orderType != i + 6) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 6;
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
            case 4:
            case 5:
                // Positions 4 and 5 share this branch and give orderType 11 and 12 (i + 7).
                if (activity.orderType != i + 7) {
                    activity.sortAdapter.setSelectedIndex(i);
                    activity.headerView.setText((String) activity.sortAdapter.getItem(i));
                    activity.refreshLayout.setRefreshing(true);
                    activity.orderType = i + 7;
                    activity.pageNum = 0;
                    activity.loadOrders();
                }
                break;
        }
        // The popup closes on every pick, including an unchanged order or a position that matches
        // no case.
        activity.sortPopup.dismiss();
    }
}
