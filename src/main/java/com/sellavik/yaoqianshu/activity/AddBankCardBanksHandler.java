/*
 * Handles the bank-list response for AddBankCardActivity. A batch result of 1006 opens the
 * agreement dialog; otherwise only the first inner response is read. On inner result 1000, its
 * banks array is parsed into activity.bankList, wrapped in a new BankWheelAdapter that is set on
 * the bank wheel, and a DelayedRefreshTask is posted to run three seconds later. Any other inner
 * result shows that response's message as a short toast.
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

class AddBankCardBanksHandler implements Response.Listener<ApiResponses> {
	final AddBankCardActivity activity;
	
	AddBankCardBanksHandler(AddBankCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				Gson gson = new Gson();
				JsonObject json = (JsonObject) resp.resp;
				// A missing or JSON-null banks field only replaces bankList with an empty list;
				// the wheel keeps its previous adapter and no refresh is posted.
				if (!json.has("banks") || json.get("banks").isJsonNull()) 
					activity.bankList = new ArrayList<>();
				else {
					activity.bankList = (List) gson.fromJson(json.getAsJsonArray("banks"),new AddBankCardBankListType(this).getType());
				
					activity.bankAdapter = new BankWheelAdapter(activity, activity.bankList);
					activity.bankWheel.setViewAdapter(activity.bankAdapter);
				
					Handler handler = new Handler();
					handler.postDelayed(new DelayedRefreshTask(this), 3000);
				}
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
