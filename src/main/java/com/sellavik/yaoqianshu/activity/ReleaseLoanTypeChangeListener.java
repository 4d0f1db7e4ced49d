/*
 * Stores the loan duration chosen in the radio group as a decimal string in loanDayCount: "3", "5"
 * or "7" for the three radio ids. Any other checked id, including -1 when the check is cleared,
 * leaves the previous value.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.RadioGroup;

import com.sellavik.yaoqianshu.R;

class ReleaseLoanTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ReleaseLoanActivity activity;

    ReleaseLoanTypeChangeListener(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.five_day_type:
                activity.loanDayCount = String.valueOf(5);
                break;
            case R.id.seven_day_type:
                activity.loanDayCount = String.valueOf(7);
                break;
            case R.id.three_day_type:
                activity.loanDayCount = String.valueOf(3);
                break;
        }
    }
}
