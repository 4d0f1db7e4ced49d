/*
 * Reacts to the amount radio buttons on CreditTipActivity. It stores the chosen sum in h, which
 * CreditTipConfirmListener returns as "money", and asks the activity to show the matching tip.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.RadioGroup;

import com.sellavik.yaoqianshu.R;

class CreditTipAmountChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CreditTipActivity activity;

    CreditTipAmountChangeListener(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radioWanYuan:
                this.activity.h = 10000;
                // showTip's argument is h divided by 10000: 10000 gives 1, and 50000 gives 5.
                this.activity.showTip(1);
                return;
            case R.id.radioWuWanYuan:
                this.activity.h = 50000;
                this.activity.showTip(5);
                return;
            // Any other checked id leaves h and the tip as they were.
            default:
                return;
        }
    }
}
