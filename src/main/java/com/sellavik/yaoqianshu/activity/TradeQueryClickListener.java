/*
 * Checks the chosen date range and, if it spans at most 92 days, clears the list and starts a
 * fresh page-0 trade query; a parse failure starts nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bill;

import java.text.ParseException;
import java.util.List;

class TradeQueryClickListener implements View.OnClickListener {

    final TradeHistoryActivity activity;

    TradeQueryClickListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long interval;
        try {
            // days between the two selected dates
            interval = (activity.compactDateFormat.parse(activity.endDateView.getText().toString())
                    .getTime() -
                    activity.compactDateFormat.parse(activity.beginDateView.getText().toString())
                            .getTime()) / 86400000L;
            // Begin and end 93 days apart are refused with a toast while 92 days passes; an end
            // before the begin gives a negative interval and passes.
            if (interval > 92) {
                Application.showShortToast(R.string.date_interval_error);
            } else {
                // Paging resets with the cleared list, so the reply replaces content and load-more
                // waits for it.
                activity.adapter.setBills((List<Bill>) null);
                activity.pageNum = 0;
                activity.hasMore = false;
                activity.refreshLayout.setRefreshing(true);
                activity.loadData();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
