/*
 * Validates the VIP verification form and asks the user to confirm before anything is submitted.
 * The trimmed field values are copied onto the activity and each required field is checked in
 * order. Only then is the confirm dialog built with VerifyConfirmListener and
 * VerifyCancelListener.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class VerifySubmitListener implements View.OnClickListener {
	final VerifyVipActivity activity;

	VerifySubmitListener(VerifyVipActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The values are trimmed, so input made only of spaces counts as empty in the checks
		// below.
		activity.orgName = activity.orgNameEdit.getText().toString().trim();
		activity.orgDuty = activity.dutyEdit.getText().toString().trim();
		activity.address = activity.addressEdit.getText().toString().trim();
		activity.socialFunc = activity.socialFuncView.getText().toString().trim();

		// Checking stops at the first empty field and toasts its hint, so only one message shows
		// per tap; for example, an empty name and duty report only the name.
		if (TextUtils.isEmpty(activity.orgName)) {
			Application.showShortToast(R.string.hint_org_name);
			return;
		}
		if (TextUtils.isEmpty(activity.orgDuty)) {
			Application.showShortToast(R.string.hint_duty);
			return;
		}
		if (TextUtils.isEmpty(activity.address)) {
			Application.showShortToast(R.string.hint_address);
			return;
		}
		if (TextUtils.isEmpty(activity.socialFunc)) {
			Application.showShortToast(R.string.hint_social_func);
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setMessage(R.string.confirm_identify)
				.setPositiveButton(R.string.confirm, new VerifyConfirmListener(this))
				.setNegativeButton(R.string.cancel, new VerifyCancelListener(this))
				.create();
		dialog.show();
	}
}
