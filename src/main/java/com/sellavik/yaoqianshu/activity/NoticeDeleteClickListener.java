/*
 * Collects the ids of the notices marked selected in the adapter. When at least one id is found,
 * it starts the server request through markNoticesRead; when none is selected, it only shows a
 * toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Notice;

import java.util.ArrayList;

class NoticeDeleteClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeDeleteClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new list replaces the previous selection on each click, so ids from an earlier attempt
        // are not sent again.
        activity.selectedIds = new ArrayList<>();
        for (int i = activity.noticeAdapter.getNotices().size() - 1; i >= 0; i--) {
            if (((Notice) activity.noticeAdapter.getNotices().get(i)).isSelected) {
                // noticeid is held as a string, and Integer.parseInt throws if it is not a decimal
                // integer. Ids are collected from the last notice to the first.
                activity.selectedIds.add(Integer.parseInt(((Notice) activity.noticeAdapter.getNotices().get(i)).noticeid));
            }
        }
        if (activity.selectedIds.size() > 0) {
            activity.markNoticesRead();
        } else {
            Application.showShortToast(R.string.no_notice_to_delete);
        }
    }
}
