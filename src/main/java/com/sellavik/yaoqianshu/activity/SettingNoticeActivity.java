/*
 * Shows a single toggle for the notice setting, loaded from the stored "notice" boolean with true
 * as the default when nothing is stored, and hands later changes to NoticeSwitchListener; page
 * views are reported to the analytics agent under the notice title.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

public class SettingNoticeActivity extends Activity {

	private ToggleButton noticeToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_notice);

		initViews();
		
		// The stored state is applied before the listener is attached, so setting the initial
		// value does not fire the change listener.
		noticeToggle.setChecked(PreferenceUtil.getBoolean(this, "notice", true));
		noticeToggle.setOnCheckedChangeListener(new NoticeSwitchListener(this));
	}

	private void initViews() {
		((TextView)findViewById(R.id.action_title)).setText(R.string.title_notice);
		findViewById(R.id.action_finish).setOnClickListener(new SettingNoticeFinishListener(this));
		noticeToggle = (ToggleButton) findViewById(R.id.toggle_notice);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_notice));
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_notice));
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
	
}
