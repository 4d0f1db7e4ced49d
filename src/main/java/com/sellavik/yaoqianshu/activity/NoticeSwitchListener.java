/*
 * Handles the notice switch: checking it turns push on through PushManager, unchecking turns it
 * off, and either way the new state is saved.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.CompoundButton;

import com.igexin.sdk.PushManager;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class NoticeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingNoticeActivity activity;

    NoticeSwitchListener(SettingNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean state) {
        if (state) {
            PushManager.getInstance().turnOnPush(activity);
        } else {
            PushManager.getInstance().turnOffPush(activity);
        }
        // Saved under the "notice" key after the push call, so the stored value matches the last
        // state the switch reported.
        PreferenceUtil.putBoolean(activity, "notice", state);
    }
}
