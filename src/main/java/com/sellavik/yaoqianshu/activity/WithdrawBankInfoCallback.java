/*
 * Reply handler for the withdraw screen's bank request. The loading dialog closes on every path,
 * 1006 shows the agreement dialog, and a 1000 first entry fills the bank label; any other result
 * shows the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;

class WithdrawBankInfoCallback implements Response.Listener<ApiResponses> {
	final WithdrawCashActivity activity;

	WithdrawBankInfoCallback(WithdrawCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.loadingDialog.dismiss();

		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			// Only the first entry is read, and an empty list throws here.
			ApiResponse resp = ret.resps.get(0);
			if (resp.result == 1000) {
				// The response body maps directly to a Bank. The label joins its bankname with
				// visacode from the cached user, separated by one space.
				JsonObject obj = (JsonObject) resp.resp;
				Gson gson = new Gson();
				Bank bank = gson.fromJson(obj, Bank.class);
				// A bankname of "Bank" with visacode "1234" gives the label "Bank 1234".
				activity.bankNameText.setText(bank.bankname + " " + Application.getUser().visacode);
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
