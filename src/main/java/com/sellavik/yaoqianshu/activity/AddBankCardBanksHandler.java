package com.sellavik.yaoqianshu.activity;

import android.os.Handler;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.adapter.BankWheelAdapter;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bank list for the add-card wheel.
 */
class AddBankCardBanksHandler implements ResponseCallback<ApiResponses> {
	final AddBankCardActivity activity;
	
	AddBankCardBanksHandler(AddBankCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponses response) {
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				j gson = new j();
				y json = (y) resp.resp;
				// In this branch the list becomes empty, but the adapter and wheel keep their
				// previous contents.
				if (json.a("banks").j()) 
					activity.bankList = new ArrayList<>();
				else {
					activity.bankList = (List) gson.a(json.b("banks"),new BankListType2(this).b());
				
					activity.bankAdapter = new BankWheelAdapter(activity, activity.bankList);
					activity.bankWheel.setViewAdapter(activity.bankAdapter);
				
					Handler handler = new Handler();
					// A refresh is posted 3000 ms after the new adapter is set on the wheel.
					handler.postDelayed(new DelayedRefreshTask(this), 3000);
				}
			} else {
				Application.showMessage(resp.msg);
			}
		}
	}
}
