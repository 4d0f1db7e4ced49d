/*
 * Back button handler that finishes InviteActivity, closing that screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class InviteBackListener implements View.OnClickListener {
    final InviteActivity activity;

    InviteBackListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
