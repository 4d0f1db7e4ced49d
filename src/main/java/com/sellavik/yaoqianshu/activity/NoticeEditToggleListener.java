/*
 * Switches NoticeActivity between edit and browse mode. The adapter is told the new mode before
 * the flag flips, and updateEditState then refreshes the screen from the flag.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class NoticeEditToggleListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeEditToggleListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noticeAdapter.setSelectionMode(!activity.editMode);
        activity.editMode = !activity.editMode;
        activity.updateEditState();
    }
}
