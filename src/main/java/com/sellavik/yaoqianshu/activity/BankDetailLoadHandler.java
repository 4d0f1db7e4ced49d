package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.net.ResponseCallback;

class BankDetailLoadHandler implements ResponseCallback<ApiResponses> {
	final BankDetailActivity bankDetailActivity;

	BankDetailLoadHandler(BankDetailActivity bankDetailActivity) {
		this.bankDetailActivity = bankDetailActivity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		// Dismissed first, so the dialog closes on every path, including 1006.
		bankDetailActivity.loadingDialog.dismiss();
		if (responses.result != 1006) {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				com.a.a.j gson = new com.a.a.j();
				// The cast throws ClassCastException if resp is not a com.a.a.y.
				com.a.a.y jsonObj = (com.a.a.y) response.resp;
				Bank bank = gson.a(jsonObj, Bank.class);
				// Bank name, then the card number in groups of four. For example, "12345678" shows
				// as "1234 5678 " with a trailing space. visacode must be non-null.
				bankDetailActivity.cardNoText.setText(bank.bankname + "\n"
						+ bank.visacode.replaceAll("(.{4})", "$1 "));
				bankDetailActivity.bankNameText
						.setText(MoneyFormatter.format(bank.limiteverytrade));
				bankDetailActivity.limitText
						.setText(MoneyFormatter.format(bank.limiteverytrade));
				bankDetailActivity.phoneText
						.setText(MoneyFormatter.format(bank.limiteveryday));
				bankDetailActivity.statusText
						.setText(MoneyFormatter.format(bank.limiteveryday));
			} else {
				Application.showMessageToast(response.msg);
			}
		} else {
			DialogUtil.handleSessionExpired(bankDetailActivity);
		}
	}
}
