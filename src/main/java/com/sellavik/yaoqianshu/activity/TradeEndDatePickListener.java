/*
 * Opens the shared date picker for the end date: state 1 routes the result to the end fields, and
 * the picker starts at the stored current date.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class TradeEndDatePickListener implements View.OnClickListener {

    final TradeHistoryActivity activity;

    TradeEndDatePickListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.state = 1;
        activity.datePickerDialog.updateDate(activity.currentYear, activity.currentMonth,
                activity.currentDay);
        activity.datePickerDialog.show();
    }
}
