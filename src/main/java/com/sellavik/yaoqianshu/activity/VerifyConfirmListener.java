/*
 * Positive button of the VIP confirm dialog: it shows the loading dialog, disables submit so it
 * cannot be tapped again, and starts the identity submission.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class VerifyConfirmListener implements DialogInterface.OnClickListener {
	final VerifySubmitListener owner;

	VerifyConfirmListener(VerifySubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.activity.loadingDialog.show();
		owner.activity.submitButton.setEnabled(false);
		owner.activity.submitIdentify();
	}
}
