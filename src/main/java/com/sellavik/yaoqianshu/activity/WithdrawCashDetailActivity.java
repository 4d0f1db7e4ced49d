/*
 * Static screen that shows the bank_limit layout and reports its visits to analytics; it loads no
 * data.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sellavik.yaoqianshu.R;

public class WithdrawCashDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bank_limit);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name is the localized title string, so the reported name follows the device
		// language.
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_withdraw_detail));
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_withdraw_detail));
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
