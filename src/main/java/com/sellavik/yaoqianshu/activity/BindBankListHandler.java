/*
 * Handles the bank-list response for BindBankActivity. It closes the loading dialog first, and
 * 1006 opens the agreement dialog. On result 1000, the banks array is parsed with BankListType
 * into activity.banks, wrapped in a new BankWheelAdapter set on the wheel, and a
 * BindBankListRefreshTask is posted for three seconds later.
 */
package com.sellavik.yaoqianshu.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.adapter.BankWheelAdapter;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class BindBankListHandler implements Response.Listener<ApiResponses> {
	final BindBankActivity activity;
	
	BindBankListHandler(BindBankActivity activity) {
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
				Gson gson = new Gson();
				JsonObject json = (JsonObject) resp.resp;
				// A missing or JSON-null banks field leaves an empty list, keeps the old adapter
				// and posts no refresh.
				if (!json.has("banks") || json.get("banks").isJsonNull()) 
					activity.banks = new ArrayList<>();
				else {
					activity.banks = (List) gson.fromJson(json.getAsJsonArray("banks"),new BankListType(this).getType());
				
					activity.bankAdapter = new BankWheelAdapter(activity, activity.banks);
					activity.bankWheel.setViewAdapter(activity.bankAdapter);
				
					Handler handler = new Handler();
					handler.postDelayed(new BindBankListRefreshTask(this), 3000);
				}
			} else {
				// Any other inner result shows its message as a toast and leaves banks unchanged.
				Application.showShortToast(resp.msg);
			}
		}
	}
}
