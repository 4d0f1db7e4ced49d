/*
 * Touch handler that returns true for every event, marking it consumed, so the view's own touch
 * handling never runs.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.MotionEvent;
import android.view.View;

class LoanDetailTouchListener implements View.OnTouchListener {

    final LoanDetailActivity activity;

    LoanDetailTouchListener(LoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
