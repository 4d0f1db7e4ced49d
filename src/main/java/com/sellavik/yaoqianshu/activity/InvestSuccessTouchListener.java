/*
 * Touch listener that returns true for every event. It consumes each touch, so the view's own
 * touch handling never receives it.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.MotionEvent;
import android.view.View;

class InvestSuccessTouchListener implements View.OnTouchListener {
    final InvestSuccessActivity activity;

    InvestSuccessTouchListener(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
