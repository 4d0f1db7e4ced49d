/*
 * Click handler on InviteActivity that starts InviteHistoryActivity above it without finishing
 * InviteActivity; the clicked view is not used.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class InviteOpenHistoryListener implements View.OnClickListener {

    final InviteActivity activity;

    InviteOpenHistoryListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, InviteHistoryActivity.class));
    }
}
