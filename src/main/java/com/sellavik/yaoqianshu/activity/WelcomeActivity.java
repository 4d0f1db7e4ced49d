/*
 * Either closes at once when AppConfig.exitRequested is set, or marks the "update" preference true
 * and starts WelcomeTimerTask after five seconds.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

import java.util.Timer;

public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		// A pending exit request closes this screen right away instead of continuing
		if (AppConfig.exitRequested) {
			// The flag is cleared first so the next launch proceeds normally.
			AppConfig.exitRequested = false;
			super.onBackPressed();
		} else {
			PreferenceUtil.putBoolean(this, "update", true);
			scheduleNext();
		}
	}

	private void scheduleNext() {
		// Timer runs the task on its own background thread, not the UI thread, after a 5000 ms
		// delay.
		new Timer().schedule(new WelcomeTimerTask(this), 5000L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("welcome");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("welcome");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
