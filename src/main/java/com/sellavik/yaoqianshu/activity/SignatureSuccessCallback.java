/*
 * Finishes a signature save. It re-enables save and hides the progress dialog, then shows the
 * agreement dialog for a batch result of 1006. On result 1000 it returns the signature to the
 * calling screen, and for any other result it shows the response's message.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class SignatureSuccessCallback implements Response.Listener<ApiResponses> {
	
	final ModifySignatureActivity activity;
	
	SignatureSuccessCallback(ModifySignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		// The button is re-enabled before any result check, so it is usable again on every path,
		// including 1006.
		activity.saveButton.setEnabled(true);
		activity.progressDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
			return;
		}
		ApiResponse response = responses.resps.get(0);
		if (response.result == 1000) {
			Intent data = new Intent();
			// The caller receives the saved text under the signature extra together with
			// RESULT_OK.
			data.putExtra("signature", activity.signature);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} else {
			Application.showShortToast(response.msg);
		}
	}
}
