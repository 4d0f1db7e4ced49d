/*
 * Opens the bind-bank screen, using the "type" extra to mark that the user already has an ID
 * number.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class BindBankClickListener implements View.OnClickListener {
	final BankActivity activity;

	BindBankClickListener(BankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BindBankActivity.class);
		// When idnumber is empty, no type extra is added at all.
		if (!TextUtils.isEmpty(Application.getUser().idnumber)) {
			intent.putExtra("type", 1);
		}
		activity.startActivity(intent);
	}
}
