/*
 * Fills DepositActivity's bank hints from the bank-info reply: the first inner response's object
 * is parsed by Gson into a Bank, and its per-trade and per-day limits go into the tip text while
 * the bank name plus the activity's visaCode fill the name text. A 1006 result shows the agreement
 * dialog; other failures toast the server message.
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
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class BankInfoCallback implements Response.Listener<ApiResponses> {

	private final DepositActivity activity;

	BankInfoCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				JsonObject object = (JsonObject) response.resp;
				Gson gson = new Gson();
				// selectedBank is replaced before the texts are built, since both of the next
				// lines read from it.
				activity.selectedBank = gson.fromJson(object, Bank.class);
				String bankText = activity.getString(R.string.hint_limite_everytrade) + MoneyFormatter.formatMoney(activity.selectedBank.limiteverytrade) + activity.getString(R.string.hint_limite_everyday) + MoneyFormatter.formatMoney(activity.selectedBank.limiteveryday);
				activity.bankTipText.setText(bankText);
				activity.bankNameText.setText(activity.selectedBank.bankname + activity.visaCode);
			} else {
				Application.showShortToast(response.msg);
			}
		}
	}
}
