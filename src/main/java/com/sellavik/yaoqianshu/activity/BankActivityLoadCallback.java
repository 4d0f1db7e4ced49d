/*
 * Handles the batched reply on the bank screen, closing the loading dialog first on every path. On
 * success it fills the adapter with the user's cards from visas, shows or hides the query button,
 * and passes the banks array from the second entry to showBanks. A failure at either entry shows
 * the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

class BankActivityLoadCallback implements Response.Listener<ApiResponses> {
	final BankActivity activity;

	BankActivityLoadCallback(BankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses ret) {
		activity.loadingDialog.dismiss();

		// 1006 on the whole batch shows the agreement dialog, and no entry is read.
		if(ret.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			// resps needs at least one entry, and a second one whenever this entry returns 1000.
			ApiResponse resp = ret.resps.get(0);

			if (resp.result == 1000) {
				Gson gson = new Gson();

				List<Bank> list;
				JsonObject obj = (JsonObject) resp.resp;
				// When this check on visas holds, an empty list replaces parsing, so the adapter
				// and the size test always get a list.
				if (!obj.has("visas") || obj.get("visas").isJsonNull()) {
					list = new ArrayList<>();
				} else {
					list = gson.fromJson(obj.getAsJsonArray("visas"), new BankListTypeToken(this).getType());
				}
				activity.adapter.setItems(list);

				// The query button shows only when the user has no cards.
				if (list.size() == 0) {
					activity.queryButton.setVisibility(View.VISIBLE);
				} else {
					activity.queryButton.setVisibility(View.GONE);
				}

				// The second batch entry holds the bank list. It is read only after the first
				// entry returns 1000.
				resp = ret.resps.get(1);
				if (resp.result == 1000) {
					list = gson.fromJson(((JsonObject) resp.resp).getAsJsonArray("banks"),
							new BankActivityBanksTypeToken(this).getType());

					activity.showBanks(list);
				} else {
					// Only the bank list failed at this point; the card list and query button set
					// above stay as they are.
					Application.showShortToast(resp.msg);
				}
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
