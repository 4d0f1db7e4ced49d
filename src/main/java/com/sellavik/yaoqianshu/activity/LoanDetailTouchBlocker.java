/*
 * Returns true for every touch event, consuming all touches on the view it is attached to so that
 * view handles none of them itself.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.MotionEvent;
import android.view.View;

class LoanDetailTouchBlocker implements View.OnTouchListener {
    final LoanMyDetailActivity activity;

    LoanDetailTouchBlocker(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
