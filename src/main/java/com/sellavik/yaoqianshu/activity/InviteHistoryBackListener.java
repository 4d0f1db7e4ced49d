/*
 * Back button handler that finishes InviteHistoryActivity on any click, whichever view is passed
 * in.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InviteHistoryBackListener implements View.OnClickListener {

    final InviteHistoryActivity activity;

    InviteHistoryBackListener(InviteHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
