/*
 * Handles the response that names the bank for an entered card number. It closes the loading
 * dialog, and 1006 opens the agreement dialog. On result 1000, it selects the matching entry in
 * the bank wheel, swaps the card input for the wheel and its tip, and sets page to 3.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BindBankMatchHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;
	
	BindBankMatchHandler(BindBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				JsonObject json = (JsonObject) resp.resp;
				Bank bank = new Gson().fromJson(json, Bank.class);
				// Linear search by bankid over the loaded banks; for example, with banks whose ids
				// are A, B and C and a response of B, wheel item 1 is selected, and the method
				// returns at the first match.
				for (int i = 0; i < activity.banks.size(); i++) {
					if (((Bank) activity.banks.get(i)).bankid.equals(bank.bankid)) {
						activity.bankWheel.setCurrentItem(i);
						activity.bankSelectTip.setVisibility(View.VISIBLE);
						activity.bankWheel.setVisibility(View.VISIBLE);
						activity.cardInputLayout.setVisibility(View.GONE);
						activity.page = 3;
						return;
					}
				}
				// When no loaded bank matches, including when the list is empty, item 0 is
				// selected and the same view switch is made.
				activity.bankWheel.setCurrentItem(0);
				activity.bankSelectTip.setVisibility(View.VISIBLE);
				activity.bankWheel.setVisibility(View.VISIBLE);
				activity.cardInputLayout.setVisibility(View.GONE);
				activity.page = 3;
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
