/*
 * Handles the share reply of InformationActivity, built with the status to show afterwards. On
 * success status becomes pendingValue: 0 hides the money view and turns the acquire button into a
 * share button, while any other value goes into a reward toast and makes the money view the
 * acquire target. Both paths end with loadUserInfo().
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InformationStatusCallback implements Response.Listener<ApiResponses> {

	private final InformationActivity activity;
	/**
	 * Fixed at construction, so each request needs its own callback instance carrying its status.
	 */
	private final int status;

	InformationStatusCallback(InformationActivity activity, int status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		activity.loadingDialog.dismiss();
		activity.acquireButton.setEnabled(true);
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				// Show shared result.
				activity.pendingValue = status;
				if (status == 0) {
					activity.moneyView.setVisibility(View.GONE);
					activity.acquireButton.setVisibility(View.VISIBLE);
					Application.showLongToast(activity.getString(R.string.prompt_share_success_first) + activity.user.userrealname + activity.getString(R.string.prompt_share_success_second));
					activity.acquireButton.setText(R.string.action_immediately_share);
					activity.acquireButton.setOnClickListener(activity.shareListener);
				} else {
					// For example status 5 puts "5" between the reward string and the unit string
					// of the toast.
					Application.showLongToast(activity.getString(R.string.hint_account_info_not_exist) + activity.getString(R.string.title_activity_share) + activity.user.userrealname + activity.getString(R.string.prompt_share_reward) + status + activity.getString(R.string.dialog_prompt_bank_card_yuan));
					activity.moneyView.setVisibility(View.VISIBLE);
					activity.acquireButton.setVisibility(View.GONE);
					activity.moneyView.setOnClickListener(activity.acquireListener);
				}
				activity.loadUserInfo();
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
