/*
 * Turns the bank detail reply into screen text after dismissing the loading dialog. A top-level
 * result of 1006 opens the agreement dialog; otherwise only the first sub-response is read. With
 * result 1000 its resp object is mapped to a Bank and spread over the card, name, limit and status
 * labels, and the stored user phone is shown. Any other result shows that response's msg as a
 * toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;

class BankDetailLoadHandler implements Response.Listener<ApiResponses> {
	final BankDetailActivity bankDetailActivity;

	BankDetailLoadHandler(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		bankDetailActivity.loadingDialog.dismiss();
		if (responses.result != 1006) {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				// The cast throws ClassCastException if resp is not a JsonObject.
				com.google.gson.JsonObject jsonObj = (com.google.gson.JsonObject) response.resp;
				Bank bank = gson.fromJson(jsonObj, Bank.class);
				// The regex adds a space after each full group of four characters, so 1234567890
				// becomes 1234 5678 90. A length that is a multiple of four also ends with a
				// space.
				bankDetailActivity.cardNoText.setText(bank.bankname + "\n"
						+ bank.visacode.replaceAll("(.{4})", "$1 "));
				bankDetailActivity.bankNameText
						.setText(bank.bankname);
				bankDetailActivity.limitText
						.setText(MoneyFormatter.formatMoney(bank.limiteverytrade));
				bankDetailActivity.phoneText
						.setText(Application.getUserPhone());
				bankDetailActivity.statusText
						.setText(MoneyFormatter.formatMoney(bank.limiteveryday));
			} else {
				Application.showShortToast(response.msg);
			}
		} else {
			DialogUtil.showAgreementDialog(bankDetailActivity);
		}
	}
}
