/*
 * Validates and submits a new signature. It stores the input on the activity, shows a toast when
 * the input is empty, and otherwise disables save, shows the progress dialog and calls
 * submitSignature.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;
import android.view.View;
import com.sellavik.yaoqianshu.R;

class SignatureSubmitClickListener implements View.OnClickListener {
	
	final ModifySignatureActivity activity;
	
	SignatureSubmitClickListener(ModifySignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String signature = activity.signatureInput.getText().toString();
		// The value is stored before validation so that submitSignature and the success callback
		// can read it.
		activity.signature = signature;
		// Only null or zero-length text is rejected here; whitespace-only text is submitted.
		if (TextUtils.isEmpty(signature)) {
			Application.showShortToast(R.string.input_signature);
		} else {
			activity.saveButton.setEnabled(false);
			activity.progressDialog.show();
			activity.submitSignature();
		}
	}
}
