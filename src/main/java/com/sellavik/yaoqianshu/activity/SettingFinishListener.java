/*
 * Click handler that closes SettingActivity through finish, whichever view was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class SettingFinishListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingFinishListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
