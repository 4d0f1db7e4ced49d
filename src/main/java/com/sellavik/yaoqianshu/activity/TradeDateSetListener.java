/*
 * Receives the picked date from the trade-history date picker and stores it as the begin or the
 * end date, depending on which field opened the dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class TradeDateSetListener implements DatePickerDialog.OnDateSetListener {

    final TradeHistoryActivity activity;

    final SimpleDateFormat format;

    TradeDateSetListener(TradeHistoryActivity activity, final SimpleDateFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // state 0 is set by TradeStartDatePickListener; any other value, such as the 1 set by
            // TradeEndDatePickListener, fills the current (end) fields.
            if (activity.state == 0) {
                activity.beginYear = year;
                activity.beginMonth = monthOfYear;
                activity.beginDay = dayOfMonth;
                // The month stays zero-based in the fields for updateDate, and +1 makes it a
                // calendar month for format, e.g. March 5 arrives as month 2 and is built as
                // year/3/5.
                activity.beginDateView.setText(activity.compactDateFormat.format(format
                        .parse(year +
                                "/" + (monthOfYear + 1) + "/" +
                                dayOfMonth)));
            } else {
                activity.currentYear = year;
                activity.currentMonth = monthOfYear;
                activity.currentDay = dayOfMonth;
                activity.endDateView.setText(activity.compactDateFormat.format(format.parse(year +
                        "/" + (monthOfYear + 1) + "/" +
                        dayOfMonth)));
            }
        } catch (ParseException e) {
            // If parsing fails the fields are already updated but the date text keeps its old
            // value.
            e.printStackTrace();
        }
    }
}
