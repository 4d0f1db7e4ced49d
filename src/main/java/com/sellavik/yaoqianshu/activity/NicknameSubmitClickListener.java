/*
 * Validates and submits a new nickname. It stores the input on the activity, shows a toast when
 * the input is empty, and otherwise disables save, shows the loading dialog and calls
 * submitNickname.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;
import android.view.View;
import com.sellavik.yaoqianshu.R;

class NicknameSubmitClickListener implements View.OnClickListener {

	final ModifyNicknameActivity activity;

	NicknameSubmitClickListener(ModifyNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String nickname = activity.nicknameInput.getText().toString();
		// The value is stored before validation so that submitNickname can read it from the
		// activity.
		activity.nickname = nickname;
		// TextUtils.isEmpty is true only for null or zero length, so a nickname made of spaces
		// passes.
		if (TextUtils.isEmpty(nickname)) {
			Application.showShortToast(R.string.input_nickname);
		} else {
			activity.saveButton.setEnabled(false);
			activity.loadingDialog.show();
			activity.submitNickname();
		}
	}
}
