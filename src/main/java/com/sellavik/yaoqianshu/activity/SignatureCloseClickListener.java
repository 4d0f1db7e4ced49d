/*
 * Closes the signature screen by finishing its activity when the bound view is clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class SignatureCloseClickListener implements View.OnClickListener {
	
	final ModifySignatureActivity activity;
	
	SignatureCloseClickListener(ModifySignatureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
