/*
 * On click, reads the trimmed code into EmailTwoActivity.validateCode; empty input only toasts a
 * hint, otherwise the submit view is disabled and the loading dialog shown before verifyCode() is
 * called.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class CodeSubmitClickListener implements View.OnClickListener {

	private final EmailTwoActivity activity;

	CodeSubmitClickListener(EmailTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.validateCode = activity.codeInput.getText().toString().trim();
		if (TextUtils.isEmpty(activity.validateCode)) {
			Application.showShortToast(R.string.hint_input_validate_code);
		} else {
			activity.submitView.setEnabled(false);
			activity.loadingDialog.show();
			activity.verifyCode();
		}
	}
}
