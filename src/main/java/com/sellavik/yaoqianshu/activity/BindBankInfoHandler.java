/*
 * Handles the card-info response in BindBankActivity. Inner result 1000 parses a Bank, shows its
 * per-trade lower limit in the hint, optionally advances to page 2, and then requests the
 * activation code.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankInfoHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;
	final boolean advance;
	
	BindBankInfoHandler(BindBankActivity activity, boolean advance) {
		this.activity = activity;
		this.advance = advance;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		if (response.result == 1006) {
			activity.loadingDialog.dismiss();
			activity.confirmBindButton.setEnabled(true);
			activity.nextButton.setEnabled(true);
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				JsonObject json = (JsonObject) resp.resp;
				Bank bank = new Gson().fromJson(json, Bank.class);
				// The limit is turned into a string and placed between the two resource strings;
				// for example, a lowlimiteverytrade of 100 gives the limit-money text, then "100",
				// then the yuan text.
				activity.value = String.valueOf(bank.lowlimiteverytrade);
				activity.hintView.setText(activity.getString(R.string.msg_bind_limit_money) + activity.value + activity.getString(R.string.msg_bind_yuan));
				// With advance set, page becomes 2, the flipper shows the next view and step three
				// is marked.
				if (advance) {
					activity.page = 2;
					activity.flipper.showNext();
					activity.stepThreeIndicator.setSelected(true);
				}
				// Success chains straight into requestActivateCode as the next request.
				activity.requestActivateCode();
			} else {
				// Failure, like 1006, closes the loading dialog and re-enables submit and next; success
				// leaves them unchanged here.
				activity.loadingDialog.dismiss();
				activity.confirmBindButton.setEnabled(true);
				activity.nextButton.setEnabled(true);
				Application.showShortToast(resp.msg);
			}
		}
	}
}
