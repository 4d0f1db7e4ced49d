/*
 * Handles a pick in the sort popup of InvestMyActivity. When the picked position's sort code
 * differs from sortOrder, the popup selection and the list's filter label are updated. Then the
 * refresh spinner is shown, paging restarts at page 0 and loadList runs. The popup is dismissed
 * after every pick, including a repeat of the current order or a position outside 0 to 5.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;
import android.widget.AdapterView;

class InvestMyItemClickListener implements AdapterView.OnItemClickListener {
    final InvestMyActivity activity;

    InvestMyItemClickListener(InvestMyActivity activity) {
        this.activity     = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each list position maps to its own sort code; reload only when it changes
        switch(position) {
            // Positions 0 to 3 map to codes in reverse order. Position 0 gives 4, 1 gives 3, 2
            // gives 2 and 3 gives 1.
            case 0:
                if(activity.sortOrder != position + 4) {
                    activity.orderAdapter.setSelectedIndex(position);
                    activity.adapter.setFilterLabel((String)activity.orderAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.sortOrder = position + 4;
                    // pageNum returns to 0 so the load callback replaces the list instead of
                    // appending the newly sorted rows.
                    activity.pageNum = 0;
                    activity.loadList();
                }
                break;
            case 1:
                if(activity.sortOrder != position + 2) {
                    activity.orderAdapter.setSelectedIndex(position);
                    activity.adapter.setFilterLabel((String)activity.orderAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.sortOrder = position + 2;
                    activity.pageNum = 0;
                    activity.loadList();
                }
                break;
            case 2:
                if(activity.sortOrder != position) {
                    activity.orderAdapter.setSelectedIndex(position);
                    activity.adapter.setFilterLabel((String)activity.orderAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.sortOrder = position;
                    activity.pageNum = 0;
                    activity.loadList();
                }
                break;
            case 3:
                if(activity.sortOrder != position - 2) {
                    activity.orderAdapter.setSelectedIndex(position);
                    activity.adapter.setFilterLabel((String)activity.orderAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.sortOrder = position - 2;
                    activity.pageNum = 0;
                    activity.loadList();
                }
                break;
            // Positions 4 and 5 share one branch. Position 4 gives code 5 and position 5 gives
            // code 6, so every position from 0 to 5 has its own code.
            case 4:
            case 5:
                if(activity.sortOrder != position + 1) {
                    activity.orderAdapter.setSelectedIndex(position);
                    activity.adapter.setFilterLabel((String)activity.orderAdapter.getItem(position));
                    activity.refreshLayout.setRefreshing(true);
                    activity.sortOrder = position + 1;
                    activity.pageNum = 0;
                    activity.loadList();
                }
                break;
        }
        activity.filterPopup.dismiss();
    }
}
