/*
 * Click handler that closes TradeHistoryActivity through finish, whichever view was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class TradeFinishListener implements View.OnClickListener {

    final TradeHistoryActivity activity;

    TradeFinishListener(TradeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
