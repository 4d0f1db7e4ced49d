/*
 * Caches the views of one row_invest row, so getView can refill a recycled row without repeating
 * findViewById; rowView is the part set GONE when detail is hidden.
 */
package com.sellavik.yaoqianshu.adapter;

import android.view.View;
import android.widget.TextView;

class InvestHolder {
    final InvestListAdapter adapter;
    TextView daysLeftText;
    TextView titleText;
    TextView statusText;
    TextView rateText;
    TextView timeText;
    TextView bettimeText;
    TextView amountText;
    TextView interestText;
    View rowView;

    InvestHolder(InvestListAdapter investListAdapter) {
        this.adapter = investListAdapter;
    }
}
