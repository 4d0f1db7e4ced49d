/*
 * On click, stores the trimmed input as EmailOneActivity.email and checks it with
 * MoneyFormatter.isEmail; an invalid address only toasts, a valid one disables the submit view and
 * shows the loading dialog before requestValidateCode() runs.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class EmailSendClickListener implements View.OnClickListener {

	private final EmailOneActivity activity;

	EmailSendClickListener(EmailOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.email = activity.emailInput.getText().toString().trim();
		if (!MoneyFormatter.isEmail(activity.email)) {
			Application.showShortToast(R.string.hint_email_invalid);
		} else {
			activity.submitView.setEnabled(false);
			activity.loadingDialog.show();
			activity.requestValidateCode();
		}
	}
}
