/*
 * Opens the shared date picker for the begin date: state 0 routes the picked date to the begin
 * fields, and the picker starts at the stored begin date.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class TradeStartDatePickListener implements View.OnClickListener {

    final TradeHistoryActivity activity;

    TradeStartDatePickListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.state = 0;
        activity.datePickerDialog.updateDate(activity.beginYear, activity.beginMonth,
                activity.beginDay);
        activity.datePickerDialog.show();
    }
}
