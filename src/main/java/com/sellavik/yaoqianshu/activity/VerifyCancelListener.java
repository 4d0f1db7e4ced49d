/*
 * Negative button of the VIP verification confirm dialog, which only dismisses the dialog so
 * nothing is submitted.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class VerifyCancelListener implements DialogInterface.OnClickListener {
	final VerifySubmitListener owner;

	VerifyCancelListener(VerifySubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
