/*
 * Shows the user's verification state, chosen by the "type" extra (0, 1 or 2), and links to the
 * phone and VIP verification screens. The VIP button gets a click listener only for types 1 and 2.
 * It starts VerifyVipActivity for a result with request code 1, and an OK result closes this
 * screen too.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class VerifyActivity extends Activity implements View.OnClickListener {

	private TextView nameView;
	private TextView statusView;
	private TextView detailView;
	private int verifyType;
	private View vipButton;
	private View phoneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		initViews();

		phoneButton.setOnClickListener(this);

		verifyType = getIntent().getIntExtra("type", 0);
		// Type 0, which is also the default when the extra is absent, hides the VIP section; a
		// value outside 0 to 2 keeps the layout's own text and gives the VIP button no listener.
		switch (verifyType) {
		case 0:
			statusView.setText(R.string.msg_not_verify);
			findViewById(R.id.vip_layout).setVisibility(View.GONE);
			break;
		case 1:
			statusView.setText(R.string.title_vip_status_new);
			detailView.setText(R.string.hint_verify_vip);
			vipButton.setOnClickListener(this);
			break;
		case 2:
			statusView.setText(R.string.msg_verified);
			// Organization name and duty are each passed through MoneyFormatter.truncate with
			// limits 6 and 4 and joined with a slash.
			detailView.setText(MoneyFormatter.truncate(Application.getUser().organizationname, 6) + "/"
					+ MoneyFormatter.truncate(Application.getUser().organizationduty, 4));
			vipButton.setOnClickListener(this);
			break;
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.action_title)).setText(R.string.title_activity_verify_manager);
		findViewById(R.id.action_finish).setOnClickListener(new VerifyFinishListener(this));
		nameView = (TextView) findViewById(R.id.user_name);
		statusView = (TextView) findViewById(R.id.verify_status);
		detailView = (TextView) findViewById(R.id.verify_status_detail);
		phoneButton = findViewById(R.id.phone_button);
		vipButton = findViewById(R.id.vip_button);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("verify");
		com.analytics.agent.AnalyticsAgent.onResume(this);
		// The phone is reread on every resume, so a change made in PhoneActivity shows once the
		// user comes back.
		nameView.setText(Application.getUserPhone());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.phone_button:
			startActivity(new Intent(this, PhoneActivity.class));
			break;
		case R.id.vip_button:
			Intent intent = new Intent(this, VerifyVipActivity.class);
			// The current type is forwarded so VerifyVipActivity can pick its title from it.
			intent.putExtra("type", verifyType);
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("verify");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
