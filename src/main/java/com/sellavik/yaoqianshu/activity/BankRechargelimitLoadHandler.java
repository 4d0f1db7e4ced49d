/*
 * Handles the recharge limit list reply. A top-level result of 1006 opens the agreement dialog;
 * otherwise the first sub-response decides. With result 1000 the banks array is read as a
 * List<Bank> through a TypeToken, stored on the activity and shown through a new BankListAdapter
 * on limitList. Other results toast the response's msg.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.adapter.BankListAdapter;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class BankRechargelimitLoadHandler implements Response.Listener<ApiResponses> {
	final BankRechargelimitActivity rechargeLimitActivity;

	BankRechargelimitLoadHandler(BankRechargelimitActivity bankLimitActivity) {
		this.rechargeLimitActivity = bankLimitActivity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result != 1006) {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				com.google.gson.JsonObject obj = (com.google.gson.JsonObject) response.resp;
				// A missing or JSON-null banks member stores an empty list instead of being
				// parsed; this branch sets no adapter.
				if (!obj.has("banks") || obj.get("banks").isJsonNull()) {
					this.rechargeLimitActivity.banks = new ArrayList<>();
				} else {
					this.rechargeLimitActivity.banks =
							(List<Bank>) gson.fromJson(obj.getAsJsonArray("banks"), new RechargeBankListTypeToken(this).getType());
					this.rechargeLimitActivity.adapter =
							new BankListAdapter(this.rechargeLimitActivity, this.rechargeLimitActivity.banks);
					this.rechargeLimitActivity.limitList
							.setAdapter(this.rechargeLimitActivity.adapter);
				}
			} else {
				Application.showShortToast(response.msg);
			}
		} else {
			DialogUtil.showAgreementDialog(this.rechargeLimitActivity);
		}
	}
}
