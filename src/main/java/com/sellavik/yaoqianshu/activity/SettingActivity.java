/*
 * Settings menu whose rows are all routed through one onClick. They open the notice screen, the
 * guide, or WebActivity with a type code, clear the request queue's cache, or log out. The version
 * row shows Application.getVersionName() inside the setting_version string.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends Activity implements View.OnClickListener {

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_setting);

		initViews();

		findViewById(R.id.notice).setOnClickListener(this);
		findViewById(R.id.clear_image).setOnClickListener(this);
		findViewById(R.id.guide).setOnClickListener(this);
		findViewById(R.id.rule).setOnClickListener(this);
		findViewById(R.id.about).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);
		findViewById(R.id.logout).setOnClickListener(this);

		// The version name fills the placeholder in the setting_version format string.
		versionText.setText(getString(R.string.setting_version,
				Application.getVersionName()));
	}

	private void initViews() {
		((TextView) findViewById(R.id.title)).setText(R.string.nav_menu_setting);
		findViewById(R.id.left).setOnClickListener(
				new SettingFinishListener(this));
		versionText = (TextView) findViewById(R.id.txt_version);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.notice:
			intent = new Intent(this, SettingNoticeActivity.class);
			startActivity(intent);
			break;
		case R.id.guide:
			intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
			break;
		case R.id.clear_image:
			// This empties the cache of ApiClient's Volley request queue, which also holds
			// downloaded images, then confirms with a toast.
			ApiClient.getQueue().getCache().clear();
			Application.showShortToast(R.string.cleared_image_cache);
			break;
		case R.id.rule:
			intent = new Intent(this, WebActivity.class);
			// WebActivity takes a type code: rules are 0, about is 1 and feedback is 2.
			intent.putExtra("type", 0);
			startActivity(intent);
			break;
		case R.id.feedback:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("type", 2);
			startActivity(intent);
			break;
		case R.id.about:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.logout:
			// Logout sets AppConfig.agreementShown to true and opens MainActivity. This activity
			// is not finished here and no user data is cleared in this method.
			AppConfig.agreementShown = true;
			startActivity(new Intent(this, MainActivity.class));
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.nav_menu_setting));
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.nav_menu_setting));
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

}
