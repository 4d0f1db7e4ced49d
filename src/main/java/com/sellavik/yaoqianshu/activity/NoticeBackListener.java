/*
 * Click handler that closes the owning NoticeActivity by calling finish when the view it is set on
 * is tapped.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class NoticeBackListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeBackListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
