package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.adapter.BankListAdapter;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the recharge limit list from the "banks" field of the first response.
 */
class BankRechargelimitLoadHandler implements ResponseCallback<ApiResponses> {
	final BankRechargelimitActivity rechargeLimitActivity;

	BankRechargelimitLoadHandler(BankRechargelimitActivity bankLimitActivity) {
		this.rechargeLimitActivity = bankLimitActivity;
	}

	@Override
	public void onResponse(ApiResponses responses) {
		if (responses.result != 1006) {
			ApiResponse response = responses.resps.get(0);
			if (response.result == 1000) {
				com.a.a.j gson = new com.a.a.j();
				com.a.a.y obj = (com.a.a.y) response.resp;
				// When this check is true, banks becomes an empty list and limitList keeps its
				// current adapter.
				if (obj.a("banks").j()) {
					this.rechargeLimitActivity.banks = new ArrayList<>();
				} else {
					this.rechargeLimitActivity.banks =
							(List<Bank>) gson.a(obj.b("banks"), new RechargeBankListTypeToken(this).b());
					// A new adapter is built on each reply instead of updating the old one.
					this.rechargeLimitActivity.adapter =
							new BankListAdapter(this.rechargeLimitActivity, this.rechargeLimitActivity.banks);
					this.rechargeLimitActivity.limitList
							.setAdapter(this.rechargeLimitActivity.adapter);
				}
			} else {
				Application.showMessageToast(response.msg);
			}
		} else {
			DialogUtil.handleSessionExpired(this.rechargeLimitActivity);
		}
	}
}
