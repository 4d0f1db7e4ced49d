package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

/**
 * Selects on the wheel the bank the server returned, shows the picker and moves to step 3.
 */
class BindBankMatchHandler implements ResponseCallback<ApiResponses> {
	final BindBankActivity activity;
	
	BindBankMatchHandler(BindBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				y json = (y) resp.resp;
				Bank bank = new j().a(json, Bank.class);
				// Matches by bankid, and the first matching index wins.
				for (int i = 0; i < activity.banks.size(); i++) {
					if (((Bank) activity.banks.get(i)).bankid.equals(bank.bankid)) {
						activity.bankWheel.setCurrentItem(i);
						activity.bankPickerLayout.setVisibility(View.VISIBLE);
						activity.bankWheel.setVisibility(View.VISIBLE);
						activity.selectBankButton.setVisibility(View.GONE);
						activity.step = 3;
						return;
					}
				}
				// With no match the first bank is selected and the picker is shown just the same.
				activity.bankWheel.setCurrentItem(0);
				activity.bankPickerLayout.setVisibility(View.VISIBLE);
				activity.bankWheel.setVisibility(View.VISIBLE);
				activity.selectBankButton.setVisibility(View.GONE);
				activity.step = 3;
			} else {
				Application.showMessage(resp.msg);
			}
		}
	}
}
