/*
 * Click handler that closes SettingNoticeActivity through finish, regardless of which view was
 * clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class SettingNoticeFinishListener implements View.OnClickListener {

    final SettingNoticeActivity activity;

    SettingNoticeFinishListener(SettingNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
