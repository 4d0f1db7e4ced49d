/*
 * Handles a pick in the VIP options dialog: it closes the dialog and writes the chosen option's
 * text into the social function field.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class OptionSelectListener implements DialogInterface.OnClickListener {
	final VipOptionsCallback owner;

	OptionSelectListener(VipOptionsCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.activity.socialFuncView.setText(owner.activity.options.get(which));
	}
}
