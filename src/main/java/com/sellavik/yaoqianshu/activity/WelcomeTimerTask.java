/*
 * Timer task that leaves the welcome screen, going to MainActivity for a stored user and to
 * WXEntryActivity otherwise.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.sellavik.yaoqianshu.wxapi.WXEntryActivity;

import java.util.TimerTask;

class WelcomeTimerTask extends TimerTask {
    final WelcomeActivity activity;

    WelcomeTimerTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		// Both the user id and the token must be non-empty; if either is missing, the user goes to
		// WXEntryActivity.
		if (!TextUtils.isEmpty(Application.getUserId())
				&& !TextUtils.isEmpty(Application.getToken())) {
			activity.startActivity(new Intent(activity, MainActivity.class));
			activity.finish();
		} else {
            activity.startActivity(new Intent(activity, WXEntryActivity.class));
            activity.finish();
		}
	}
}
