package com.sellavik.yaoqianshu.activity;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * Fills in the selected bank's per-trade and per-day limits and its name. Unlike the other
 * callbacks here, it touches no dialog or button state.
 */
class BankInfoCallback implements ResponseCallback<ApiResponses> {

	private final DepositActivity activity;

	BankInfoCallback(DepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result == 1006) {
			DialogUtil.showLoginExpired(activity);
		} else {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				y object = (y) response.resp;
				j gson = new j();
				activity.selectedBank = gson.a(object, Bank.class);
				// Reads as label, formatted per-trade limit, label, formatted per-day limit,
				// joined with no separators.
				String bankText = activity.getString(R.string.hint_limite_everytrade) + MoneyFormatter.format(activity.selectedBank.limiteverytrade) + activity.getString(R.string.hint_limite_everyday) + MoneyFormatter.format(activity.selectedBank.limiteveryday);
				activity.bankTipText.setText(bankText);
				activity.bankNameText.setText(activity.selectedBank.bankname + activity.visaCode);
			} else {
				Application.showMessage(response.msg);
			}
		}
	}
}
