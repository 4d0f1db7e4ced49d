package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sellavik.yaoqianshu.R;

/**
 * Static screen that shows the bank_limit layout and sends no requests.
 */
public class WithdrawCashDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bank_limit);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause both use the title_withdraw_detail string as the page name.
		com.c.a.b.a(getString(R.string.title_withdraw_detail));
		com.c.a.b.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.b.b(getString(R.string.title_withdraw_detail));
		com.c.a.b.a(this);
	}
}
