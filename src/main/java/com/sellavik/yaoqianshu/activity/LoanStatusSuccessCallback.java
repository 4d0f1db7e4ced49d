/*
 * Updates the loan detail screen after a status request. On result 1000 it hides the transfer row,
 * invest button and action button, shows the closed status text on a gray background, and gives
 * the action button its new label and a LoanRedirectClickListener. A batch result of 1006 shows
 * the agreement dialog instead, and other results show the response's message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class LoanStatusSuccessCallback implements Response.Listener<ApiResponses> {
	
	final MyLoanDetailActivity activity;

	LoanStatusSuccessCallback(MyLoanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.loadingDialog.dismiss();
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
			return;
		}
		ApiResponse response = responses.resps.get(0);
		if (response.result == 1000) {
			activity.transferRow.setVisibility(View.GONE);
			activity.investButton.setVisibility(View.GONE);
			activity.statusText.setText(R.string.loaner_closed);
			activity.statusText.setBackgroundResource(R.drawable.gray_selector);
			activity.actionButton.setVisibility(View.GONE);
			activity.actionButton.setText(R.string.copy_edit);
			// The listener reaches the activity through this callback, so it reads the activity's
			// loan at click time rather than now.
			activity.actionButton.setOnClickListener(new LoanRedirectClickListener(this));
		} else {
			Application.showShortToast(response.msg);
		}
	}
}
